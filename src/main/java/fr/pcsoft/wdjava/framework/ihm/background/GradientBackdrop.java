/*
 * Paints a vertical gradient from white at the top to the given colour at the bottom, stretched
 * over each rectangle, with no border. The colour field from BaseBackdrop is not used in drawing.
 */
package fr.pcsoft.wdjava.framework.ihm.background;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.drawable.GradientDrawable;

public class GradientBackdrop extends BaseBackdrop{

	private GradientDrawable drawable = null;

	public GradientBackdrop(int endColor) {
		this.drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] { Color.WHITE, endColor });
	}

	public Backdrop asBackdrop() {
		return this;
	}

	@Override
	public int getBorderWidth() {
		return 0;
	}

	@Override
	public void drawStroke(Canvas canvas, int x, int y, int largeur, int hauteur) {
		// Pas de bordure ici
	}

	@Override
	public void drawRect(Canvas canvas, int x, int y, int largeur, int hauteur, Path path) {
		// Bounds are set on each call so the gradient spans exactly the requested height.
		drawable.setBounds(x, y, x + largeur, y + hauteur);
		drawable.draw(canvas);
		if (path != null)
			path.addRect(x, y, x + largeur, y + hauteur, Path.Direction.CW);
	}

	@Override
	public void release() {
		drawable = null;
	}

}
