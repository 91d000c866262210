/*
 * Checks the main menu that the title button opens. Its first two options reopen the current
 * window in the chosen language, the third opens the author window, and the fourth asks before
 * quitting. Each test starts from the launcher, picks a flag, and reaches later windows through
 * AppHost.next, which creates the activity that the app started last.
 */
package com.BriveTro.the_names_of_god;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Menu;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import com.BriveTro.the_names_of_god.wdgen.GWDFFEN_Auteur;
import com.BriveTro.the_names_of_god.wdgen.GWDFFEN_DefinitionNom;
import com.BriveTro.the_names_of_god.wdgen.GWDFFEN_Home;

/** The title button's main menu, the author window and quitting. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest
{
	private static Activity home(String flag) throws Exception
	{
		Activity langue = AppHost.startApp();
		AppHost.control(langue, flag).performClick();
		return AppHost.next();
	}

	/** Taps the window's title button, then the menu option of this rank (from 0). */
	private static Activity choose(Activity window, int option) throws Exception
	{
		// The item is found by its rank, but clickMenuItem dispatches by its id.
		Menu menu = AppHost.openMenu(window);
		shadowOf(window).clickMenuItem(menu.getItem(option).getItemId());
		return AppHost.next();
	}

	@Test
	public void languageOptionsReopenTheWindowInThatLanguage() throws Exception
	{
		Activity home = home("BTN_En");
		Menu menu = AppHost.openMenu(home);
		assertEquals("Fran\u00e7ais", menu.getItem(0).getTitle().toString());
		assertEquals("English", menu.getItem(1).getTitle().toString());
		// Choosing French from the English list starts a new list window and finishes the English
		// one, so row 1 now shows the diaeresis.
		Activity french = choose(home, 0);
		assertTrue(french instanceof GWDFFEN_Home.WDActiviteFenetre);
		assertEquals("Adona\u00ef", AppHost.texts(AppHost.row(french, "ZR_ListeDeNom", 1)).get(0));
		assertTrue(home.isFinishing());

		Activity definition = AppHost.selectRow(french, "ZR_ListeDeNom", 2);
		// Switching language from a definition window reopens that same definition, El Elyon from
		// row 2, rather than the list.
		Activity english = choose(definition, 1);
		assertTrue(english instanceof GWDFFEN_DefinitionNom.WDActiviteFenetre);
		assertEquals("El Elyon", ((Button) AppHost.control(english, "BTN_Titre")).getText().toString().trim());
		// Menu labels follow the language as well, so after the switch option 2 reads Author.
		assertEquals("Author", AppHost.openMenu(english).getItem(2).getTitle().toString());
	}

	@Test
	public void authorWindowShowsItsTextsSendsMailAndCloses() throws Exception
	{
		Activity home = home("BTN_Fr");
		Activity auteur = choose(home, 2);
		assertTrue(auteur instanceof GWDFFEN_Auteur.WDActiviteFenetre);
		assertEquals("Auteur:", ((TextView) AppHost.control(auteur, "LIB_Auteur")).getText().toString());
		assertTrue(((TextView) AppHost.control(auteur, "LIB_Jean_MARTIN1")).getText().toString().startsWith("Merci d'utiliser cette application."));
		assertEquals("Fermer", ((Button) AppHost.control(auteur, "BTN_Fermer")).getText().toString());

		// Robolectric records the started mail intent instead of resolving it, so it can be read
		// back as the next started activity.
		AppHost.control(auteur, "BTN_Lien").performClick();
		Intent mail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("mailto:auteur@mail.example", mail.getDataString());

		// Closing finishes only the author window; the list window beneath it stays open.
		AppHost.control(auteur, "BTN_Fermer").performClick();
		assertTrue(auteur.isFinishing());
		assertFalse(home.isFinishing());
	}

	@Test
	public void quitAsksAndEndsTheAppOnlyOnYes() throws Exception
	{
		Activity home = home("BTN_Fr");
		Activity definition = AppHost.selectRow(home, "ZR_ListeDeNom", 1);
		// Quit shows a question and starts no activity, so next() returns null.
		assertEquals(null, choose(definition, 3));
		AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Confirmez-vous la sortie de l'application ?", shadowOf(question).getMessage().toString());
		question.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		AppHost.idle();
		assertFalse(definition.isFinishing());
		assertFalse(home.isFinishing());

		choose(definition, 3);
		// Answering yes finishes both windows, not only the one the menu was opened from.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppHost.idle();
		assertTrue(definition.isFinishing());
		assertTrue(home.isFinishing());
	}
}
