/*
 * An image control whose value is an image name, shown through the resource id getIdImage gives
 * for it. An image drawn in memory replaces it through updateImageMemoire. creerVueLigne builds
 * views for rows while the field keeps the control's own view.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.dessin.bitmap.BitmapCanvas;
import android.graphics.Color;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/** An image control; its value is the path of the image it shows. */
public class WDChampImage extends Champ
{
	private ImageView vueImage = null;
	private String image = "";
	int modeAffichage = 0;
	int nTransparence = 0;
	int nSymetrie = 0;
	int orientationExif = 0;
	boolean bCorrectionOrientation = false;

	/** The image drawn in memory (drawing functions), shown by the control. */
	BitmapCanvas imageMemoire = null;

	/** Shows the memory image in the control (cleared first when bEffacement); true when the view changed. */
	boolean updateImageMemoire(boolean bEffacement)
	{
		// imageMemoire must be set before the call; no view or no bitmap yet gives false.
		if (vueImage == null || imageMemoire.getBitmap() == null)
		{
			return false;
		}
		if (bEffacement)
		{
			// Erasing to transparent clears the bitmap in place before it is shown.
			imageMemoire.getBitmap().eraseColor(Color.TRANSPARENT);
		}
		vueImage.setImageBitmap(imageMemoire.getBitmap());
		return true;
	}

	void repeindreChamp()
	{
		if (vueImage != null)
		{
			// Redraws the view so drawing done in its bitmap appears.
			vueImage.invalidate();
		}
	}

	@Override
	protected View creerVue(Context context)
	{
		vueImage = new ImageView(context);
		vueImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
		afficherImage();
		return vueImage;
	}

	@Override
	View creerVueLigne(Context context)
	{
		// creerVue overwrites vueImage; restoring it keeps later setValeur calls on the control's
		// own view, not on the row's copy.
		ImageView garde = vueImage;
		try
		{
			return creerVue(context);
		}
		finally
		{
			vueImage = garde;
		}
	}

	private void afficherImage()
	{
		if (vueImage != null)
		{
			// A value set before creerVue is shown once the view is built here.
			vueImage.setImageResource(getIdImage(image));
		}
	}

	@Override
	public void setValeur(String valeur)
	{
		image = valeur;
		afficherImage();
	}

	@Override
	public String getString()
	{
		return image;
	}

	public void setParamImage(int mode, int position, boolean haute, int zoom)
	{
		modeAffichage = mode;
	}

	public void setTransparence(int transparence)
	{
		nTransparence = transparence;
	}

	public void setSymetrie(int symetrie)
	{
		nSymetrie = symetrie;
	}

	public void setOrientationExif(boolean exif)
	{
		bCorrectionOrientation = exif;
	}

	public void setZoneClicage(boolean clicage)
	{
	}

	public void setPCodeMultitouch(boolean multitouch)
	{
	}

	public void setChargementEnTacheDeFond(boolean fond)
	{
	}
}
