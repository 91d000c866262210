/*
 * On a click, toggles the collapse state of a break group in its repeating zone. The group is
 * identified by the break's binding index and its row index.
 */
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
		// Does nothing when the group has no break or its row index is negative.
		if (GroupeRupture.getRupture(groupe) != null && groupe.ligne.indice >= 0) {
			WDZoneRepetee wdzonerepetee = GroupeRupture.getRupture(groupe).getZoneRepetee();
			wdzonerepetee.basculerEnroulementRupture(wdzonerepetee
					.getIndiceLiaisonRupture(GroupeRupture.getRupture(groupe)),
					groupe.ligne.indice);
		}
	}
}
