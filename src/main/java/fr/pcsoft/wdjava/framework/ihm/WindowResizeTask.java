/*
 * Applies a requested size to a window: a dialog window gets its layout set, and a maximized one
 * stores the size and applies it once created.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.geometry.Dimension;

/**
 * Callback permettant d'ajuster la hauteur et la largeur d'une fenêtre.<br>
 *
 */
class WindowResizeTask implements Runnable
{
	final WDFenetre fenetre;
	final int nLargeur, nHauteur;
	final boolean bFenetreCree;

	WindowResizeTask(WDFenetre win,int largeur, int hauteur , boolean bCree) {
		this.fenetre = win;
		this.nLargeur = largeur;
		this.nHauteur = hauteur;
		this.bFenetreCree = bCree;
	}

	@Override
	public  void run() {
		// Only the first task records the size; later ones leave it unchanged.
		if( this.fenetre.tailleFenetre == null) {
			this.fenetre.tailleFenetre = new Dimension(this.nLargeur,this.nHauteur);
		}
		if( !this.fenetre.isMaximisee()) {
			if( this.fenetre.dialogue != null) {
				// The border is added on both sides, so a width of 300 with a border of 4 gives
				// 308.
				this.fenetre.dialogue.getWindow().setLayout(this.nLargeur+WDFenetre.epaisseurBordure*2,this.nHauteur+ WDFenetre.epaisseurBordure*2);
			}
		} else {
			this.fenetre.largeurMaximisee = this.nLargeur;
			this.fenetre.hauteurMaximisee = this.nHauteur;
			if( this.bFenetreCree ) {
				this.fenetre.appliquerTailleMaximisee();
			}
		}
	}
}
