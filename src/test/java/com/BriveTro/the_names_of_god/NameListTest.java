/*
 * Starts the app, taps one flag and checks the list window that opens: its title, sixteen rows,
 * the first row's name and meaning, its bullet image, and the four menu options. assertList holds
 * the checks that both languages share, so each test only supplies the expected texts.
 */
package com.BriveTro.the_names_of_god;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.BriveTro.the_names_of_god.wdgen.GWDFFEN_Home;

import java.util.Arrays;

/** A flag button stores the language and FEN_Home shows the names in it. */
@RunWith(RobolectricTestRunner.class)
public class NameListTest
{
	private static Activity choose(String flag) throws Exception
	{
		Activity langue = AppHost.startApp();
		AppHost.control(langue, flag).performClick();
		Activity home = AppHost.next();
		assertTrue(home instanceof GWDFFEN_Home.WDActiviteFenetre);
		return home;
	}

	private static void assertList(Activity home, String title, String name, String meaning, String author, String quit)
	{
		assertEquals(title, ((Button) AppHost.control(home, "BTN_Titre")).getText().toString());
		AdapterView<?> list = (AdapterView<?>) AppHost.control(home, "ZR_ListeDeNom");
		assertEquals(16, list.getAdapter().getCount());
		View row = AppHost.row(home, "ZR_ListeDeNom", 1);
		assertEquals(Arrays.asList(name, meaning), AppHost.texts(row));
		// The bullet is the third child of the row's first child group; a change to the row layout
		// moves it and breaks these casts.
		ImageView bullet = (ImageView) ((ViewGroup) ((ViewGroup) row).getChildAt(0)).getChildAt(2);
		assertEquals(R.drawable.suivant2_11, shadowOf(bullet.getDrawable()).getCreatedFromResId());
		// openMenu taps the title button; options 2 and 3 are the author and quit entries, whose
		// labels follow the chosen language.
		Menu menu = AppHost.openMenu(home);
		assertEquals(4, menu.size());
		assertEquals(author, menu.getItem(2).getTitle().toString());
		assertEquals(quit, menu.getItem(3).getTitle().toString());
	}

	@Test
	public void frenchFlagShowsFrenchList() throws Exception
	{
		assertList(choose("BTN_Fr"), "Les Noms de Dieu", "Adona\u00ef", "Seigneur, Ma\u00eetre", "Auteur", "Quitter");
	}

	@Test
	public void englishFlagShowsEnglishList() throws Exception
	{
		assertList(choose("BTN_En"), "The Names of God", "Adonai", "Lord, Master", "Author", "Close");
	}
}
