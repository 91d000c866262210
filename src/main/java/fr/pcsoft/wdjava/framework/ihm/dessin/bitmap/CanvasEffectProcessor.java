package fr.pcsoft.wdjava.framework.ihm.dessin.bitmap;

import android.graphics.Bitmap;
import android.graphics.Paint;

/**
 * Effets appliqués en dessinant sur le bitmap d'une BitmapCanvas. La superposition dessine l'image donnée
 * avec l'opacité donnée (en %) ; les effets numérotés ne sont pas connus ici : l'image reste telle quelle (false).
 */
class CanvasEffectProcessor implements EffectProcessor
{
	private final BitmapCanvas canvas;

	CanvasEffectProcessor(BitmapCanvas canvas)
	{
		this.canvas = canvas;
	}

	@Override
	public boolean applyEffect(int effet, double valeur)
	{
		return false;
	}

	@Override
	public boolean applyEffectRegion(int effet, int x, int y)
	{
		return false;
	}

	@Override
	public boolean overlay(Image image, int opacite)
	{
		if (!(image.getHandle() instanceof Bitmap) || canvas.getCanvas() == null)
		{
			return false;
		}
		Paint paint = new Paint();
		paint.setAlpha(255 * Math.max(0, Math.min(opacite, 100)) / 100);
		canvas.getCanvas().drawBitmap((Bitmap) image.getHandle(), 0, 0, paint);
		return true;
	}
}
