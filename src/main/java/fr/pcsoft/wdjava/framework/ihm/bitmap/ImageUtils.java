package fr.pcsoft.wdjava.framework.ihm.bitmap;

/** Outils sur les images des champs : chemin et nombre d'états (images découpées en états côte à côte). */
public final class ImageUtils
{
	/** Le nombre d'états d'une image, entre 1 et le maximum donné. */
	public static byte nombreEtats(int etats, int max)
	{
		return (byte) Math.min(Math.max(etats, 1), max);
	}

	/** Le chemin de l'image sans ses paramètres ("?E5"...), "" s'il n'y a pas d'image. */
	public static String getCheminImage(String image)
	{
		if (image == null)
		{
			return "";
		}
		int i = image.indexOf('?');
		return i >= 0 ? image.substring(0, i) : image;
	}
}
