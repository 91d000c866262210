/*
 * Draws a rounded-rectangle backdrop with corner radii rx and ry. The border is always rounded,
 * but the fill is rounded only when avecDessinBord is true; otherwise it is PaintBackdrop's plain
 * rectangle. The RectF for the rounded fill is created on first use and reused.
 */
package fr.pcsoft.wdjava.framework.ihm.background;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import fr.pcsoft.wdjava.framework.ihm.utils.BitmapUtils;

public class RoundRectBackdrop extends PaintBackdrop {

	/**
	 * One density-independent pixel converted to device pixels, reported as the border width and
	 * used to inset the border.
	 */
	private static final int borderWidth = BitmapUtils.dpToPx(1);

	private int rx = 0;
	private int ry = 0;

	private RectF rect = null;

	private boolean avecDessinBord = false;

	public RoundRectBackdrop(int strokeColor, int fillColor, int rx, int ry) {
		super(strokeColor, fillColor);
		this.rx = rx;
		this.ry = ry;
		this.paint.setAntiAlias(true);
	}

	public RoundRectBackdrop(int strokeColor, int fillColor, int rx, int ry, boolean avecDessinBord) {
		super(strokeColor, fillColor);
		this.rx = rx;
		this.ry = ry;
		this.avecDessinBord = avecDessinBord;
	}

	@Override
	public int getBorderWidth() {
		return borderWidth;
	}

	@Override
	public void drawStroke(Canvas canvas, int x, int y, int largeur, int hauteur) {
		if (this.strokeColor != 0) {
			this.paint.setStyle(Paint.Style.STROKE);
			// A width of 0 asks Android for a one-pixel hairline at any density.
			this.paint.setStrokeWidth(0);
			this.paint.setColor(this.strokeColor);
			// Insetting by the floor and ceiling of half of borderWidth keeps the border inside
			// the bounds; with a borderWidth of 3 the edges move in 1 at the top-left and 2 at the
			// bottom-right.
			canvas.drawRoundRect(new RectF(x + (int) Math.floor(borderWidth / 2d),
					y + (int) Math.floor(borderWidth / 2d), x + largeur
							- (int) Math.ceil(borderWidth / 2d), y + hauteur
							- (int) Math.ceil(borderWidth / 2d)), this.rx,
					this.ry, this.paint);
		}
	}

	@Override
	public void drawRect(Canvas canvas, int x, int y, int largeur, int hauteur, Path path) {
		if (!this.avecDessinBord)
			super.drawRect(canvas, x, y, largeur, hauteur, path);
		else {
			// Reused across calls so no RectF is allocated on each draw; release clears it.
			if (this.rect == null)
				this.rect = new RectF();
			this.rect.set(x, y, x + largeur, y + hauteur);
			if (this.color != 0) {
				this.paint.setStyle(Paint.Style.FILL);
				this.paint.setColor(this.color);
				canvas.drawRoundRect(this.rect, this.rx, this.ry, this.paint);
			}
			// The path gets the rounded shape, so clipping with it matches the fill's corners.
			if (path != null)
				path.addRoundRect(this.rect, this.rx, this.ry, Path.Direction.CW);
		}
	}

	@Override
	public void release() {
		super.release();
		this.rect = null;
	}

}
