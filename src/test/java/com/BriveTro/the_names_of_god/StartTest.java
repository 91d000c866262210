/*
 * Starts the app from its launcher and checks that, once the splash screen finishes, the language
 * window comes up. It checks the window's background image and the two flag buttons, with their
 * images, positions and sizes given in pixels.
 */
package com.BriveTro.the_names_of_god;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.BriveTro.the_names_of_god.wdgen.GWDFFEN_Langue;

/** From the launcher, the splash screen then FEN_Langue with its two flag buttons. */
@RunWith(RobolectricTestRunner.class)
public class StartTest
{
	@Test
	public void launcherOpensLanguageWindowWithFlagButtons() throws Exception
	{
		Activity langue = AppHost.startApp();
		assertTrue(langue instanceof GWDFFEN_Langue.WDActiviteFenetre);
		assertEquals("FEN_Langue", AppHost.window(langue)._getNom());
		// The window's root view carries the WDFenetre as its tag, so it is found through that tag
		// to read its background.
		assertEquals(R.drawable.biblearrierplan1_5_1, shadowOf(AppHost.control(langue, "BTN_Fr").getRootView().findViewWithTag(AppHost.window(langue)).getBackground()).getCreatedFromResId());
		View fr = AppHost.control(langue, "BTN_Fr");
		View en = AppHost.control(langue, "BTN_En");
		assertEquals(R.drawable.france_13_selector, shadowOf(fr.getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.ameri_12_selector, shadowOf(en.getBackground()).getCreatedFromResId());
		assertEquals(15, fr.getLeft());
		assertEquals(88, fr.getWidth());
		assertEquals(115, en.getLeft());
		// The flags' parent is the window frame, 215 by 147. Each flag starts at top 34 and is 66
		// high, so its bottom lies at 100, inside the frame.
		View fenetre = (View) fr.getParent();
		assertEquals(215, fenetre.getWidth());
		assertEquals(147, fenetre.getHeight());
		for (View flag : new View[] { fr, en })
		{
			assertEquals(34, flag.getTop());
			assertEquals(66, flag.getHeight());
			assertTrue(flag.getBottom() <= fenetre.getHeight());
		}
	}
}
