package fr.pcsoft.wdjava.framework.ihm;

import android.graphics.drawable.Drawable;

import fr.pcsoft.android.AndroidVersion;
import fr.pcsoft.wdjava.framework.ihm.bitmap.BitmapLoader;
import fr.pcsoft.wdjava.framework.ihm.bitmap.BitmapOptions;
import fr.pcsoft.wdjava.framework.ihm.bitmap.ImageOrientation;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

/**
 * Tache de sous chargement de l'image potentiellement longue.
 *
 */
class ImageBytesLoadTask extends AbstractImageLoader
{
	final WDChampImage champImage;
	final byte[] memo;

	ImageBytesLoadTask(WDChampImage champImage,String strChemin ,byte[] imgMemo )
	{
		super(strChemin);
		this.champImage 	= champImage;
		this.memo 			= imgMemo;
	}

	@Override
	public Drawable call() throws Exception
	{
		Drawable resultat = null;
		BitmapOptions opt = null;
		
		try
		{
			if( memo != null ) {
				// Vérification si l'on est dans le cas de la lecture de l'exif pour corriger l'orientation.
				if( champImage.bCorrectionOrientation && WDProjet.getInstance().isVersionCompatible(AndroidVersion.ECLAIR.getNumero()) )
				{
					// Lecture des informations de l'exif pour déterminer l'orientation à appliquer à l'image.
					champImage.orientationExif = ImageOrientation.orientationFromBytes(memo);
				}
				opt = new BitmapOptions();
				opt.m_nTransparence	= champImage.nTransparence;
				opt.m_nSymetrie     = champImage.nSymetrie ;
				opt.setModeAffichage( champImage.modeAffichage );
				resultat = BitmapLoader.createDrawableFromBytes(memo, opt);
			}
		}
		catch( Exception e )
		{
			throw e;
		}
		return resultat;
	}
}
