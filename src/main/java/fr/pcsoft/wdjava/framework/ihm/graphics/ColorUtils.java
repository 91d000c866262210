package fr.pcsoft.wdjava.framework.ihm.graphics;

/** Composantes d'une couleur ARGB. */
public final class ColorUtils
{
	public static int getAlpha(int couleur)
	{
		return couleur >>> 24;
	}
}
