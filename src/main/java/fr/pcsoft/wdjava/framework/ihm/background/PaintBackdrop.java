/*
 * Base for backdrops drawn with a Paint: it keeps a stroke colour next to the fill colour and one
 * Paint reused for both fill and stroke. Because the Paint is shared, each draw sets the style and
 * colour before using it.
 */
package fr.pcsoft.wdjava.framework.ihm.background;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public abstract class PaintBackdrop extends BaseBackdrop {

	protected int strokeColor = 0;

	protected Paint paint = null;

	public PaintBackdrop(int strokeColor, int fillColor) {
		this.strokeColor = strokeColor;
		this.color = fillColor;
		this.paint = new Paint();
	}

	@Override
	public void drawRect(Canvas canvas, int x, int y, int largeur, int hauteur, Path pathRectangle) {
		final int xf = x + largeur;
		final int yf = y + hauteur;
		// Colour 0 skips the fill, but the path still gets the rectangle.
		if (this.color != 0) {
			this.paint.setStyle(Paint.Style.FILL);
			this.paint.setColor(this.color);
			canvas.drawRect(x, y, xf, yf, this.paint);
		}
		if (pathRectangle != null)
			pathRectangle.addRect(x, y, xf, yf, Path.Direction.CW);
	}

	@Override
	public void release() {
		this.paint = null;
	}

}
