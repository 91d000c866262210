package fr.pcsoft.wdjava.framework.ihm;

import android.graphics.drawable.Drawable;

import fr.pcsoft.android.AndroidVersion;
import fr.pcsoft.wdjava.framework.ihm.bitmap.BitmapLoader;
import fr.pcsoft.wdjava.framework.ihm.bitmap.BitmapOptions;
import fr.pcsoft.wdjava.framework.ihm.bitmap.ImageOrientation;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

/**
 * Tache de sous chargement de l'image potentiellement longue.<br>
 *
 */
class ImageFileLoadTask extends AbstractImageLoader
{
	final WDChampImage champImage;
	final String strChemin;

	ImageFileLoadTask(WDChampImage champImage,String strChemin ,String chemin)
	{
		super(strChemin);
		this.champImage 	= champImage;
		this.strChemin 		= chemin;
	}

	@Override
	public Drawable call() throws Exception
	{
		Drawable resultat = null;

		BitmapOptions opt = null;
		try
		{
			// Vérification si l'on est dans le cas de la lecture de l'exif pour corriger l'orientation.
			if( champImage.bCorrectionOrientation && WDProjet.getInstance().isVersionCompatible(AndroidVersion.ECLAIR.getNumero()) )
			{
				// Lecture des informations de l'exif pour déterminer l'orientation à appliquer à l'image.
				champImage.orientationExif = ImageOrientation.getExifOrientation( strChemin );
			}

			opt = new BitmapOptions();
			opt.m_nTransparence = champImage.nTransparence;
			opt.m_nSymetrie     = champImage.nSymetrie;
			opt.setModeAffichage( champImage.modeAffichage );
			resultat = BitmapLoader.createDrawable(strChemin, opt);
		}
		catch( Exception e )
		{
			throw e;
		}
		return resultat;
	}
}
