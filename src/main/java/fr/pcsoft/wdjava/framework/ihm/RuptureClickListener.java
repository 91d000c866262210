package fr.pcsoft.wdjava.framework.ihm;

import android.view.View;

class RuptureClickListener implements View.OnClickListener {

	final GroupeRupture	groupe;
	final LigneRupture	ligne;

	RuptureClickListener(GroupeRupture groupe, LigneRupture ligne) {
		this.groupe = groupe;
		this.ligne = ligne;
	}

	@Override
	public void onClick(View view) {
		if (GroupeRupture._access$1100(groupe) != null && groupe.ligne.indice >= 0) {
			WDZoneRepetee wdzonerepetee = GroupeRupture._access$1100(groupe).getZoneRepetee();
			wdzonerepetee.basculerEnroulementRupture(wdzonerepetee
					.getIndiceLiaisonRupture(GroupeRupture._access$1100(groupe)),
					groupe.ligne.indice);
		}
	}
}
