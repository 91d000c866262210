package fr.pcsoft.wdjava.framework.ihm.bitmap;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.DisplayMetrics;

import fr.pcsoft.wdjava.framework.ihm.utils.BitmapUtils;

/**
 * Options de chargement d'une image de champ : transparence (en %), symétrie (1 horizontale, 2 verticale),
 * cache, réduction à la taille de l'écran.
 */
public class BitmapOptions extends BitmapFactory.Options
{
	public int m_nTransparence = 0;
	public int m_nSymetrie = 0;
	public boolean m_bUseCache = true;
	public boolean m_bImageParametrable = false;

	/** Un mode d'affichage autre que 0 (image telle quelle) rend l'image paramétrable. */
	public void setModeAffichage(int mode)
	{
		m_bImageParametrable = mode != 0;
	}

	public void setMutable(boolean mutable)
	{
		inMutable = mutable;
	}

	/** Une image à modifier (mutable) garde sa taille ; les autres sont réduites à la taille de l'écran. */
	public boolean isResizeNeeded()
	{
		return !inMutable;
	}

	public boolean needsBitmapDecoding()
	{
		return m_nTransparence != 0 || m_nSymetrie != 0;
	}

	/** Après le décodage des seules dimensions : le facteur de réduction (puissance de 2) pour tenir dans l'écran. */
	public void computeSampleSize()
	{
		DisplayMetrics ecran = Resources.getSystem().getDisplayMetrics();
		int facteur = 1;
		while (outWidth / (facteur * 2) >= ecran.widthPixels || outHeight / (facteur * 2) >= ecran.heightPixels)
		{
			facteur *= 2;
		}
		inSampleSize = facteur;
	}

	/** Applique la symétrie et la transparence au bitmap décodé. */
	public Bitmap postProcess(Bitmap bitmap)
	{
		if (bitmap == null)
		{
			return null;
		}
		if (m_nSymetrie == 1)
		{
			bitmap = BitmapUtils.flipHorizontal(bitmap);
		}
		else if (m_nSymetrie == 2)
		{
			bitmap = BitmapUtils.flipVertical(bitmap);
		}
		if (m_nTransparence > 0)
		{
			Bitmap resultat = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
			Paint paint = new Paint();
			paint.setAlpha(255 * (100 - Math.min(m_nTransparence, 100)) / 100);
			new Canvas(resultat).drawBitmap(bitmap, 0, 0, paint);
			bitmap = resultat;
		}
		return bitmap;
	}
}
