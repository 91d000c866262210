package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.view.View;
import android.widget.TabHost;

/** The tab host of the first tab control (WDOnglet_old): each pane is a tab. */
@SuppressWarnings("deprecation")
abstract class OngletTabHost extends TabHost
{
	int nbOnglets = 0;

	OngletTabHost(Context context)
	{
		super(context);
	}

	/** Adds a pane's view as a tab with its caption. */
	abstract void ajouterOnglet(View volet, String libelle);

	int getNbOnglets()
	{
		return nbOnglets;
	}
}
