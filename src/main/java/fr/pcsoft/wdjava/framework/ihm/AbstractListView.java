/*
 * Turns Android item clicks and long clicks into a 1-based selection index and, when state and
 * blocking flags allow, into appelPCode calls; the click call goes through the main thread.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.view.View;
import android.widget.AdapterView;

import fr.pcsoft.wdjava.framework.thread.MainThreadHelper;
import fr.pcsoft.wdjava.framework.ihm.laf.texte.TextStyler;

/**
 * Classe commune à tous les listview.<br>
 *
 */
public abstract class AbstractListView extends ChampListeBase implements AdapterView.OnItemClickListener,AdapterView.OnItemLongClickListener
{
/**
 * Indice de l'élément actuellement sélectionné.
 */
	protected int indexSelection = -1;

	@Override
	protected void activerEcouteurLongPress() {
	}

	protected void execPCodeSelectionLigne(int position) {

		this.appelPCode(33);
	}

	@Override
	public  int getElementSelectionne() {
	// Si la position est en dehors de la borne, il n'a pas d'élément
	// selectionné.
			if (indexSelection <= 0 || indexSelection > getNbElement()) {
				// Zero, negative or past-the-end values reset to -1, so a stored 3 with 2 elements
				// returns -1.
				indexSelection = -1;
			}
			return indexSelection;
	}

	@Override
	public int getNbLigneAffichee() {
		int nbLigne = getNbLigneVisible( true );
		// Smaller of element count and visible lines: 3 elements with 10 visible lines gives 3.
		return ( getNbElement() <= nbLigne ) ?  getNbElement()  : nbLigne ;
	}

	@Override
	public  void onItemClick(AdapterView<?> parent, View view, int position,long id) {

		// Set 1-based before the blocking checks, so the index changes even when nothing is
		// dispatched.
		indexSelection = position + 1;
		if ( !this.isBloqueTouchEvent() ) {
			int rcEtatControle = _getEtat();
			if ((rcEtatControle == 0 || rcEtatControle == 1) && !bSelectionBloquee) {

				MainThreadHelper.executeOnMainThread(new SelectionLigneTask(this, position));
			}
		}
	}

	@Override
	public  boolean onItemLongClick(AdapterView<?> parent, View view,int position, long id) {
		boolean resultat = true;
		indexSelection = position + 1;
		if ( !this.isBloqueTouchEvent() ) {
			int rcEtatControle = _getEtat();

			if ((rcEtatControle == 0 || rcEtatControle == 1) && !bSelectionBloquee) {
				appelPCode(1122);
			}
			// Returns the action-bar display result only when a menu exists, is enabled and uses
			// action-bar mode, else false; when touch is blocked, the initial true is kept.
			resultat = ( menuContextuel != null ) && this.bMenuContextuel && this.menuContextuel.isModeActionBar() ? this.menuContextuel.afficherCommeUneActionBar( this ) : false;
		}
		return resultat;
	}

	protected void setStyleSelection(int rangLigne, int rangColonne, TextStyler textStyler) {
	}

}
