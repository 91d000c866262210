/*
 * Checks two things in the started app. First, the two global name tables are read from index 1 to
 * 16, an index outside fails with a WDException that is not a WDErreurNonFatale, and getClone on a
 * table throws. Second, the author window's mail button fails when no activity can take the
 * intent, showing the error dialog and setting the error flag, and a later tap that succeeds
 * clears that flag.
 */
package com.BriveTro.the_names_of_god;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import com.BriveTro.the_names_of_god.wdgen.GWDPThe_Names_of_GOD;

import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurNonFatale;
import fr.pcsoft.wdjava.framework.exception.WDException;

/** The started app's name tables (read from 1, an index outside is fatal) and the author window's mail failure path. */
@RunWith(RobolectricTestRunner.class)
public class ValeursEtErreursTest
{
	@Test
	public void nameTablesAreReadFromOneAndAnIndexOutsideEndsTheHandler() throws Exception
	{
		// The tables are filled by the started app, so they are read only after startApp.
		AppHost.startApp();
		for (WDObjet table : new WDObjet[] { GWDPThe_Names_of_GOD.vWD_gTableDeNomFrancais, GWDPThe_Names_of_GOD.vWD_gTableDeNomEnglais })
		{
			assertTrue(table.get(new WDEntier(1)).getString().startsWith("Adona"));
			assertTrue(table.get(new WDEntier(16)).getString().startsWith("Yah"));
			// 0 and 17 lie just outside 1..16. A non-fatal error fails the test, because such an
			// error would be swallowed by the handlers' catch.
			for (int horsBornes : new int[] { 0, 17 })
			{
				try
				{
					table.get(new WDEntier(horsBornes));
					fail("index " + horsBornes);
				}
				catch (WDErreurNonFatale e)
				{
					fail("the handlers' catch would swallow it");
				}
				catch (WDException e)
				{
				}
			}
		}
		try
		{
			GWDPThe_Names_of_GOD.vWD_gTableDeNomFrancais.getClone();
			fail("a table has no copy of its own, and the same table is no copy");
		}
		catch (WDException e)
		{
		}
	}

	@Test
	public void mailFailureShowsTheErrorAndTheNextSuccessClearsIt() throws Exception
	{
		Activity langue = AppHost.startApp();
		AppHost.control(langue, "BTN_Fr").performClick();
		Activity home = AppHost.next();
		shadowOf(home).clickMenuItem(AppHost.openMenu(home).getItem(2).getItemId());
		Activity auteur = AppHost.next();

		// With checkActivities(true), Robolectric throws when no activity resolves the started
		// intent, which sends the mail tap down the failure path.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		AppHost.control(auteur, "BTN_Lien").performClick();
		AppHost.idle();
		assertTrue(WDObjet.ErreurDetectee.getBoolean());
		AlertDialog erreur = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(erreur);
		assertTrue(erreur.isShowing());
		assertEquals(WDAPIVM.erreurInfo().getString(), String.valueOf(shadowOf(erreur).getMessage()));
		assertFalse(auteur.isFinishing());
		// The failed start leaves no recorded intent behind.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

		erreur.dismiss();
		ShadowAlertDialog.reset();
		// Turning the check off lets the same tap succeed, and that success must reset the error
		// flag the failure had set.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
		AppHost.control(auteur, "BTN_Lien").performClick();
		AppHost.idle();
		assertFalse(WDObjet.ErreurDetectee.getBoolean());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("mailto:auteur@mail.example", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
	}
}
