/*
 * Handles clicks on a WDBouton unless touch events are blocked: it flips the pressed state of a
 * toggle button, runs the button's click code, then gives focus back to the field the container
 * names as previous, unless the button is released, has lost focus or keeps its focus.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.view.View;

import fr.pcsoft.wdjava.framework.WDObjet;

class BoutonClickListener implements View.OnClickListener {

	final WDBouton bouton;

	BoutonClickListener(WDBouton _bouton_) {
		bouton = _bouton_;
	}

	@Override
	public void onClick(View _view_) {
		if (!bouton.isBloqueTouchEvent()) {
			if (bouton.interrupteur) {
				bouton.enfonce = !bouton.enfonce;
			}

			bouton.appelPCode(18);

			// Rendre le focus au champ qui l'avait avant le clic
			if (!bouton.isReleased() && bouton.vueBouton.isFocused() && !bouton.garderFocus) {
				String champRestaureFocus = bouton.conteneur.getChampPrecedent();
				if (champRestaureFocus != null && !champRestaureFocus.equals("")) {
					WDObjet objRestaureFocus = bouton.conteneur.getFils(champRestaureFocus);
					if (objRestaureFocus != null && objRestaureFocus.isChamp()) {
						((Champ) objRestaureFocus).prendreFocus();
					}
				}
			}
		}
	}
}
