/*
 * Shared base for backdrops: it holds the fill colour and turns the View-based draw calls into
 * coordinate-based calls at the view's width and height. Subclasses supply drawRect, drawStroke,
 * getBorderWidth and release. drawWithStroke fills before it strokes, so the border lies on top of
 * the fill.
 */
package fr.pcsoft.wdjava.framework.ihm.background;

import android.graphics.Canvas;
import android.graphics.Path;
import android.view.View;

public abstract class BaseBackdrop implements Backdrop {

	/**
	 * ARGB fill colour; the subclasses treat 0 as no fill.
	 */
	protected int color = 0;

	@Override
	public void setColor(int color) {
		this.color = color;
	}

	@Override
	public void drawOnView(Canvas canvas, View objetAffichage) {
		final int scrollX = objetAffichage.getScrollX();
		final int scrollY = objetAffichage.getScrollY();
		// The OR is zero only when both offsets are zero, so a scroll of (0, 5) still translates.
		// Translating by the scroll keeps the background on the visible area of a scrolled view,
		// and the reverse translate restores the canvas for later drawing. This overload draws
		// only the border.
		if ((scrollX | scrollY) == 0)
			drawStroke(canvas, 0, 0, objetAffichage.getWidth(), objetAffichage.getHeight());
		else {
			canvas.translate(scrollX, scrollY);
			drawStroke(canvas, 0, 0, objetAffichage.getWidth(), objetAffichage.getHeight());
			canvas.translate(-scrollX, -scrollY);
		}
	}

	@Override
	public void drawOnView(Canvas canvas, View objetAffichage, Path path) {
		final int scrollX = objetAffichage.getScrollX();
		final int scrollY = objetAffichage.getScrollY();
		// Same scroll handling as above, but this overload draws the fill and records its shape in
		// path.
		if ((scrollX | scrollY) == 0)
			drawRect(canvas, 0, 0, objetAffichage.getWidth(), objetAffichage.getHeight(), path);
		else {
			canvas.translate(scrollX, scrollY);
			drawRect(canvas, 0, 0, objetAffichage.getWidth(), objetAffichage.getHeight(), path);
			canvas.translate(-scrollX, -scrollY);
		}
	}

	@Override
	public final int getColor() {
		return color;
	}

	@Override
	public void drawWithStroke(Canvas canvas, int x, int y, int largeur, int hauteur, Path path) {
		drawRect(canvas, x, y, largeur, hauteur, path);
		drawStroke(canvas, x, y, largeur, hauteur);
	}

	@Override
	public void drawWithStroke(Canvas canvas, View objetAffichage, Path path) {
		final int scrollX = objetAffichage.getScrollX();
		final int scrollY = objetAffichage.getScrollY();
		if ((scrollX | scrollY) == 0)
			drawWithStroke(canvas, 0, 0, objetAffichage.getWidth(), objetAffichage.getHeight(), path);
		else {
			canvas.translate(scrollX, scrollY);
			drawWithStroke(canvas, 0, 0, objetAffichage.getWidth(), objetAffichage.getHeight(), path);
			canvas.translate(-scrollX, -scrollY);
		}
	}

}
