/*
 * Drives the app from launch through a flag button to the names list, then taps a row to open its
 * definition window and checks that window's title and HTML page. The home and definition helpers
 * are package-visible and are reused by other test classes. Each call starts the app again through
 * AppHost.startApp, so nothing carries from one step to the next.
 */
package com.BriveTro.the_names_of_god;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.BriveTro.the_names_of_god.wdgen.GWDFFEN_DefinitionNom;
import com.BriveTro.the_names_of_god.wdgen.GWDFFEN_Home;

/** A row opens its name's definition; the back button shows the list again. */
@RunWith(RobolectricTestRunner.class)
public class DefinitionTest
{
	static Activity home(String flag) throws Exception
	{
		Activity langue = AppHost.startApp();
		AppHost.control(langue, flag).performClick();
		return AppHost.next();
	}

	static Activity definition(String flag, int row) throws Exception
	{
		// Rows count from 1, and selectRow passes row - 1 as the adapter position.
		Activity definition = AppHost.selectRow(home(flag), "ZR_ListeDeNom", row);
		assertTrue(definition instanceof GWDFFEN_DefinitionNom.WDActiviteFenetre);
		return definition;
	}

	private static String page(Activity definition)
	{
		// Reads only the HTML that the page control last received through loadDataWithBaseURL, so
		// content loaded any other way would not be seen here.
		return shadowOf((WebView) AppHost.control(definition, "HTM_Detail")).getLastLoadDataWithBaseURL().data;
	}

	@Test
	public void rowOpensItsDefinitionInTheChosenLanguage() throws Exception
	{
		Activity elohim = definition("BTN_Fr", 5);
		assertEquals("Elohim", ((Button) AppHost.control(elohim, "BTN_Titre")).getText().toString().trim());
		String page = page(elohim);
		assertTrue(page.contains("Dieu, juge, Cr\u00e9ateur"));
		assertTrue(page.contains("Occurrence(s) dans la Bible:"));
		assertTrue(page.contains("Elohim apparait la premi\u00e8re fois dans le livre de Gen\u00e8se 01:01"));
		assertTrue(page.contains("Autre(s) r\u00e9f\u00e9rence(s) Biblique(s) :"));
		assertTrue(page.contains("Gen\u00e8se 12:17 etc."));

		// Starts the app again, this time in English; row 1 there is Adonai without the diaeresis.
		Activity adonai = definition("BTN_En", 1);
		assertEquals("Adonai", ((Button) AppHost.control(adonai, "BTN_Titre")).getText().toString().trim());
		assertTrue(page(adonai).contains("Use in the Bible:"));
		assertTrue(page(adonai).contains("Lord, Master"));
	}

	@Test
	public void backButtonShowsTheListAgain() throws Exception
	{
		// Tapping BTN_SansNom3 starts the list window again, and next() creates it.
		AppHost.control(definition("BTN_En", 3), "BTN_SansNom3").performClick();
		Activity home = AppHost.next();
		assertTrue(home instanceof GWDFFEN_Home.WDActiviteFenetre);
		assertEquals("Adonai", AppHost.texts(AppHost.row(home, "ZR_ListeDeNom", 1)).get(0));
	}
}
