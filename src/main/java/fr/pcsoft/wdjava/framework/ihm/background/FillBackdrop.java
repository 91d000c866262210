/*
 * Solid fill with no border: the stroke colour is 0 and drawStroke does nothing, so drawWithStroke
 * draws only PaintBackdrop's fill.
 */
package fr.pcsoft.wdjava.framework.ihm.background;

import android.graphics.Canvas;

public class FillBackdrop extends PaintBackdrop {

	public FillBackdrop(int fillColor) {
		super(0, fillColor);
	}

	@Override
	public int getBorderWidth() {
		return 0;
	}

	@Override
	public void drawStroke(Canvas canvas, int x, int y, int largeur, int hauteur) {
		// Pas de bordure ici
	}

}
