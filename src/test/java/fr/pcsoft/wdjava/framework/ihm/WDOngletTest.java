/*
 * Builds a tab control of three panes inside a Robolectric activity and finds its TabStrip and
 * ViewFlipper among the container's children. It checks the shown pane from three sides: the
 * control's value, the flipper's current page and which tab view is selected. An Onglet subclass
 * counts runs of the change code, so a test can tell a tap on a tab apart from a value set by the
 * program. It also covers hidden panes, a control with no tab strip and a tab that has an icon but
 * no text.
 */
package fr.pcsoft.wdjava.framework.ihm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fr.pcsoft.wdjava.framework.ihm.activite.ActivityHolder;
import fr.pcsoft.wdjava.framework.ihm.pager.TabContainer;
import fr.pcsoft.wdjava.framework.ihm.pager.TabStrip;

/** A tab control of three panes: a tap on a tab shows its pane and runs the change code; the program's choice runs none. */
@RunWith(RobolectricTestRunner.class)
public class WDOngletTest
{
	/**
	 * The pcode number that Onglet counts as a run of the change code.
	 */
	private static final int PCODE_CHANGEMENT = 17;

	/** The tab control with its change code counted. */
	static class Onglet extends WDOnglet
	{
		int changements = 0;

		@Override
		protected void executerPCode(int pcode)
		{
			// Any other pcode is ignored, so changements counts only the change code.
			changements += pcode == PCODE_CHANGEMENT ? 1 : 0;
		}
	}

	private Onglet onglet;
	private WDVoletOnglet[] volets = new WDVoletOnglet[3];
	private TabStrip barre;
	private ViewFlipper pages;

	@Before
	public void creerOnglet()
	{
		// A real Robolectric activity is registered in ActivityHolder before the control is
		// created.
		Activity activite = Robolectric.buildActivity(Activity.class).setup().get();
		ActivityHolder.setActivity(activite);
		onglet = new Onglet();
		onglet.setStyleVoletActif(0xFFFFFF, 0x0000FF, null, 0, 0, 1);
		onglet.setStyleVoletInactif(0xC0C0C0, 0x000000, null, 0, 0, 1);
		for (int i = 0; i < volets.length; i++)
		{
			volets[i] = new WDVoletOnglet();
			volets[i].setOnglet(onglet);
			// Labels "Volet 1" to "Volet 3", one of which is read back from the tab strip in the
			// first test.
			volets[i].setLibelle("Volet " + (i + 1));
			onglet.ajouterVolet(volets[i]);
		}
		// Initialisation is finished only after all three panes are added, and the change listener
		// is switched on after that.
		onglet.terminerInitialisation();
		onglet.activerEcouteurModification();
		TabContainer conteneur = (TabContainer) onglet.getCompConteneur();
		// The strip and the flipper are found by type, not by position, so their order in the
		// container does not matter.
		for (int i = 0; i < conteneur.getChildCount(); i++)
		{
			View vue = conteneur.getChildAt(i);
			if (vue instanceof TabStrip) barre = (TabStrip) vue;
			if (vue instanceof ViewFlipper) pages = (ViewFlipper) vue;
		}
	}

	/**
	 * numero is 1-based, matching getValeur, while the volets array and the tab views are 0-based.
	 */
	private void verifierVolet(int numero)
	{
		assertEquals(numero, onglet.getValeur().getInt());
		assertSame(volets[numero - 1].getPanel(), pages.getCurrentView());
		for (int i = 0; i < volets.length; i++)
		{
			// Exactly one tab must be selected: for numero 2, only the tab at index 1 is.
			assertEquals("tab " + (i + 1) + " shown as selected", i == numero - 1, barre.getTabView(i).isSelected());
		}
	}

	@Test
	public void aTapOnATabShowsItsPaneAndRunsTheChangeCode()
	{
		verifierVolet(1);
		assertEquals("Volet 2", barre.getTabView(1).getText().toString());

		// A tap on the second tab sets the value to 2 and runs the change code once.
		barre.getTabView(1).performClick();
		verifierVolet(2);
		assertEquals(1, onglet.changements);

		barre.getTabView(1).performClick();
		assertEquals("a tap on the pane shown changes nothing", 1, onglet.changements);

		onglet.setValeur(3);
		verifierVolet(3);
		assertEquals("choosing a pane by program runs no change code", 1, onglet.changements);
		// 4 is beyond the three panes, and the control stays on pane 3.
		onglet.setValeur(4);
		verifierVolet(3);
	}

	@Test
	public void hidingThePaneShownShowsTheNearestVisibleOne()
	{
		// Pane 2 is made the shown pane before it is hidden, so hiding it forces a move to another
		// pane.
		onglet.setValeur(2);
		volets[1].setVisible(false);
		verifierVolet(1);
		assertEquals(View.GONE, barre.getTabView(1).getVisibility());

		// The tabs shown skip the hidden pane: the second tab shown is pane 3
		WDOnglet.ModeleDonneesOnglet modele = onglet.getModele();
		assertEquals(2, modele.getNbVoletsVisibles());
		// With pane index 1 hidden, view index 1 maps to model index 2, and model index 1 has no
		// view position, shown by -1.
		assertEquals(2, modele.convertIndexViewToModel(1));
		assertEquals(1, modele.convertIndexModelToView(2));
		assertEquals(-1, modele.convertIndexModelToView(1));

		// With panes 1 and 2 hidden, pane 3 is the only visible one left.
		volets[0].setVisible(false);
		verifierVolet(3);
		assertFalse(volets[0]._isVisible());
		assertTrue(volets[2]._isVisible());
	}

	@Test
	public void withoutTabsThePanesAreStillShown()
	{
		Onglet sansOnglets = new Onglet();
		// This control is set up without a tab strip, so the flipper is the container's first
		// child at index 0.
		sansOnglets.setParamTabs(0, 2, 0);
		WDVoletOnglet[] panneaux = { new WDVoletOnglet(), new WDVoletOnglet() };
		for (WDVoletOnglet volet : panneaux)
		{
			volet.setOnglet(sansOnglets);
			sansOnglets.ajouterVolet(volet);
		}
		sansOnglets.terminerInitialisation();
		ViewFlipper flipper = (ViewFlipper) ((TabContainer) sansOnglets.getCompConteneur()).getChildAt(0);
		assertEquals(2, flipper.getChildCount());
		sansOnglets.setValeur(2);
		assertSame(panneaux[1].getPanel(), flipper.getCurrentView());
	}

	@Test
	public void aTabWithoutTextStillShowsItsIconBesideIt()
	{
		// A one-element array lets the anonymous drawable increment a counter that the test can
		// read.
		final int[] dessins = { 0 };
		ColorDrawable icone = new ColorDrawable(0xFF0000FF)
		{
			@Override
			public void draw(Canvas canvas)
			{
				dessins[0]++;
			}

			@Override
			public int getIntrinsicWidth()
			{
				// A non-zero intrinsic size gives the icon real bounds when it is set with
				// setCompoundDrawablesWithIntrinsicBounds.
				return 10;
			}

			@Override
			public int getIntrinsicHeight()
			{
				return 10;
			}
		};
		TextView tab = barre.getTabView(0);
		tab.setText("");
		tab.setCompoundDrawablesWithIntrinsicBounds(icone, null, null, null);
		// The tab is measured and laid out at 50 by 30 before it is drawn onto a bitmap of the
		// same size.
		tab.measure(View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(30, View.MeasureSpec.EXACTLY));
		tab.layout(0, 0, 50, 30);
		tab.draw(new Canvas(Bitmap.createBitmap(50, 30, Bitmap.Config.ARGB_8888)));
		// The icon is drawn exactly once, even though the tab's text is empty.
		assertEquals(1, dessins[0]);
	}
}
