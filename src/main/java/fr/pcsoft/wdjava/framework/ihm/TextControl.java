package fr.pcsoft.wdjava.framework.ihm;

/**
 * Champ de saisie qui donne sa valeur sous forme de chaîne.
 */
public interface TextControl extends TextComponent
{
	String getString();
}
