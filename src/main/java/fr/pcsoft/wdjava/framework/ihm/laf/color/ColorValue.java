package fr.pcsoft.wdjava.framework.ihm.laf.color;

/** A colour element of a style (an Android ARGB colour). */
public class ColorValue
{
	private final int couleur;

	public ColorValue(int couleur)
	{
		this.couleur = couleur;
	}

	public int getColor()
	{
		return couleur;
	}
}
