package fr.pcsoft.wdjava.framework.ihm;

/**
 * Champ de saisie vu par les masques et les filtres : texte affiché, sélection, valeur interne.
 */
public interface TextComponent
{
	String getTexteAffiche();
	int getDebutSelection();
	int getFinSelection();
	void modifValeurInterne(String valeur);
}
