/*
 * Draws a chosen rectangle of one bitmap scaled into the drawable's bounds with a filtering Paint,
 * to which alpha and colour filter are applied.
 */
package fr.pcsoft.wdjava.framework.ihm.commun;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** Drawable qui affiche une zone de son bitmap (l'état courant d'une image à plusieurs états) sur ses limites. */
public class BitmapStateDrawable extends Drawable
{
	private final Bitmap bitmap;
	private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
	protected final Rect zoneAffichee;

	public BitmapStateDrawable(Bitmap bitmap)
	{
		this.bitmap = bitmap;
		// The whole bitmap is shown until a zone is set.
		zoneAffichee = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
	}

	public final Bitmap getBitmap()
	{
		return bitmap;
	}

	public final void setZoneAffichee(int gauche, int haut, int droite, int bas)
	{
		// Coordinates are bitmap pixels; for two 50-pixel-wide states side by side, 50,0,100,h
		// shows the second.
		zoneAffichee.set(gauche, haut, droite, bas);
	}

	@Override
	public void draw(Canvas canvas)
	{
		// The zone is stretched or shrunk to fill the bounds.
		canvas.drawBitmap(bitmap, zoneAffichee, getBounds(), paint);
	}

	@Override
	public void setAlpha(int alpha)
	{
		paint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter filtre)
	{
		paint.setColorFilter(filtre);
	}

	@Override
	public int getOpacity()
	{
		// Reported as translucent whatever the bitmap or alpha.
		return PixelFormat.TRANSLUCENT;
	}
}
