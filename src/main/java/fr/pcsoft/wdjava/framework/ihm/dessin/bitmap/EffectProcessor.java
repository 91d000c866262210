package fr.pcsoft.wdjava.framework.ihm.dessin.bitmap;

/** Applique des effets et des superpositions à une image ; chaque opération dit si elle a modifié l'image. */
public interface EffectProcessor
{
	boolean applyEffect(int effet, double valeur);
	boolean applyEffectRegion(int effet, int x, int y);
	boolean overlay(Image image, int opacite);
}
