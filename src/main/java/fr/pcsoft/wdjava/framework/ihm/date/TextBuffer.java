package fr.pcsoft.wdjava.framework.ihm.date;

/**
 * Texte d'un masque date/heure : le texte courant, le gabarit compilé (servant de texte de départ) et la position du curseur.
 */
class TextBuffer {
	private StringBuilder texte = new StringBuilder();
	private String masque = "";
	private int caret;

	String getText() {
		return texte.toString();
	}

	void setText(String text) {
		texte = new StringBuilder(text);
		caret = text.length();
	}

	void setMask(String mask) {
		masque = mask;
	}

	int getCaret() {
		return caret;
	}

	void replaceText(int debut, int fin, String s) {
		if (texte.length() == 0) {
			texte.append(masque);
		}
		debut = Math.max(0, Math.min(debut, texte.length()));
		fin = Math.max(debut, Math.min(fin, texte.length()));
		texte.replace(debut, fin, s);
		caret = debut + s.length();
	}

	void release() {
		texte = new StringBuilder();
		masque = "";
	}
}
