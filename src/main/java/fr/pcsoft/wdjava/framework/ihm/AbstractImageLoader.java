package fr.pcsoft.wdjava.framework.ihm;

import android.graphics.drawable.Drawable;

import fr.pcsoft.wdjava.framework.conversion.BackgroundTask;
import fr.pcsoft.wdjava.framework.debug.DebugLog;

/**
 * Classe utilitaire permettant le chargement en tache de fond des images.<br>
 *
 */
abstract class AbstractImageLoader extends BackgroundTask<Drawable>
{

	 private final static String TAG = decode(decode(""));


/**
 *  Chemin de l'image.
 */
	private String chemin = null;

/**
 *
 * @param path Chemin d'accès à l'image.
 */
	AbstractImageLoader( String path ) {
		super();
		this.chemin = path;
	}

	private static String decode(char[] s) {
		int n = s.length;
		for (int i = 0; n > i; i++) {
			int n2;
			switch (i % 5) {
			case 0:
				n2 = 93;
				break;
			case 1:
				n2 = 62;
				break;
			case 2:
				n2 = 89;
				break;
			case 3:
				n2 = 8;
				break;
			default:
				n2 = 51;
				break;
			}
			s[i] = (char) (n2 ^ s[i]);
		}
		return new String(s).intern();
	}

	private static char[] decode(String s) {
		 char[] charArray = s.toCharArray();
		 if (charArray.length == 1) {
			 charArray[0] ^= '3';
		 }
		 return charArray;
	}
/**
 *
 * Retourne le chemin du fichier image.
 *
 * @return Chemin d'accès à l'image.
 */
	public final String getChemin() {
		return this.chemin;
	}

/**
 *
 * Retourne le bitmap associé au résultat du travail.
 *
 * @return Le drawable associé au chemin
 */
	public final Drawable getDrawable() {
		Drawable drawable = null;

		try {
			run();
			drawable = getResult();
		} catch(Exception e) {
			DebugLog.logError(TAG, e);
		}
		return drawable;
	}
}
