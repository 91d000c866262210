/*
 * Draws a rectangular fill with a square border one density-independent pixel wide; the factory
 * returns it for mode 2 and for unknown modes.
 */
package fr.pcsoft.wdjava.framework.ihm.background;

import android.graphics.Canvas;
import android.graphics.Paint;

import fr.pcsoft.wdjava.framework.ihm.utils.BitmapUtils;

public class StrokeBackdrop extends PaintBackdrop {

	private static final int borderWidth = BitmapUtils.dpToPx(1);

	public StrokeBackdrop(int strokeColor, int fillColor) {
		super(strokeColor, fillColor);
		// Set once; the fill ignores the stroke width and the border uses it.
		this.paint.setStrokeWidth(borderWidth);
	}

	@Override
	public int getBorderWidth() {
		return borderWidth;
	}

	@Override
	public void drawStroke(Canvas canvas, int x, int y, int largeur, int hauteur) {
		if (this.strokeColor != 0) {
			this.paint.setStyle(Paint.Style.STROKE);
			this.paint.setColor(this.strokeColor);
			// The stroke is centred on its line, so the rectangle is inset by the floor of half
			// the width at the top-left and the ceiling at the bottom-right; with a width of 2
			// each edge moves in 1 and the line stays within the bounds.
			canvas.drawRect(x + (int) Math.floor(borderWidth / 2d),
					y + (int) Math.floor(borderWidth / 2d), x + largeur
							- (int) Math.ceil(borderWidth / 2d), y + hauteur
							- (int) Math.ceil(borderWidth / 2d), this.paint);
		}
	}

}
