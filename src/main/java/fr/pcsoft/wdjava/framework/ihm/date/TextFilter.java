package fr.pcsoft.wdjava.framework.ihm.date;

import fr.pcsoft.wdjava.framework.ihm.TextComponent;

/**
 * Filtre d'un masque de saisie : transforme le texte saisi à la position donnée.
 */
interface TextFilter {
	String filter(String input, int position, TextComponent component);
}
