/*
 * Builds the tab host of WDOnglet_old as a vertical layout with the tab bar on top and a frame for
 * the panes below, then adds each pane's view as one tab whose caption is a centred text in the
 * control's style.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabWidget;
import android.widget.TextView;

/** The tab host of WDOnglet_old: a bar of tabs (in the control's text style) above the panes' views. */
@SuppressWarnings("deprecation")
class OngletTabHostImpl extends OngletTabHost
{
	private final WDOnglet_old onglet;

	OngletTabHostImpl(WDOnglet_old onglet, Context context)
	{
		super(context);
		this.onglet = onglet;
		LinearLayout contenu = new LinearLayout(context);
		contenu.setOrientation(LinearLayout.VERTICAL);
		TabWidget barre = new TabWidget(context);
		// TabHost finds its tab bar and its content area by these fixed ids, so both views must
		// carry them.
		barre.setId(android.R.id.tabs);
		FrameLayout volets = new FrameLayout(context);
		volets.setId(android.R.id.tabcontent);
		// The bar fills the width (-1) at the fixed bar height, and the panes take the rest.
		contenu.addView(barre, new LinearLayout.LayoutParams(-1, WDOnglet_old.HAUTEUR_BARRE_BOUTON));
		contenu.addView(volets, new LinearLayout.LayoutParams(-1, -1));
		addView(contenu, new FrameLayout.LayoutParams(-1, -1));
	}

	@Override
	void ajouterOnglet(final View volet, String libelle)
	{
		TextView titre = new TextView(getContext());
		titre.setGravity(Gravity.CENTER);
		titre.setText(libelle);
		onglet.style.applyTo(titre);
		// The tag is the tab count before the increment, so the first tab is "0" and the second
		// "1"; the content factory always returns this pane's view.
		addTab(newTabSpec(String.valueOf(nbOnglets++)).setIndicator(titre).setContent(tag -> volet));
	}
}
