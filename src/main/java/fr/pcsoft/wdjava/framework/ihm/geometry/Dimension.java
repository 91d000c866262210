package fr.pcsoft.wdjava.framework.ihm.geometry;

/** Une largeur et une hauteur. */
public class Dimension
{
	public int largeur;
	public int hauteur;

	public Dimension(int largeur, int hauteur)
	{
		this.largeur = largeur;
		this.hauteur = hauteur;
	}
}
