package fr.pcsoft.wdjava.framework.ihm;

import android.view.View;

/** Shows the state of a tab control on its controls: a control takes input only if it, its pane and the tab control are active (0). */
class FiltreEtatOnglet extends FiltreChamp
{
	private final ChampOnglet onglet;
	private final int etat;

	FiltreEtatOnglet(ChampOnglet onglet, int etat)
	{
		this.onglet = onglet;
		this.etat = etat;
	}

	@Override
	void filtrer(ChampBase champ)
	{
		View vue = champ.getCompPrincipal();
		if (vue != null)
		{
			WDVoletOnglet volet = champ instanceof Champ && champ.getCompConteneur() != null ? onglet.getVoletFromChamp((Champ) champ) : null;
			vue.setEnabled(etat == 0 && champ._getEtat() == 0 && (volet == null || volet.etat == 0));
		}
	}
}
