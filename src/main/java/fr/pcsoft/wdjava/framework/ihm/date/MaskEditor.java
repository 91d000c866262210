package fr.pcsoft.wdjava.framework.ihm.date;

import fr.pcsoft.wdjava.framework.ihm.TextComponent;

/**
 * Editeur de masque de saisie d'un champ : masque de format (MaskFormatter) ou masque date/heure (DateTimeMask).
 * Chaque sorte ne redéfinit que ses opérations ; les autres laissent le texte tel quel.
 */
public interface MaskEditor {
	default String filterText(TextComponent container, String res, int index, int textEmpty) { return res; }
	default String filterTextWithOptions(TextComponent container, String res, int index, int textEmpty, boolean bFormat, boolean bExecuteFilter) { return res; }
	default int getStatus() { return -1; }
	default int getResult() { return -1; }
	default void onTextChanged(String newText) { }
	default void reset() { }
	default boolean isEnabled() { return true; }
	default int getSelectionStart() { return -1; }
	default int getSelectionEnd() { return -1; }
	default boolean hasError() { return false; }
	default String insertText(TextComponent tc, String insert, int tempTokenBegin, int tempTokenEnd) { return insert; }
	default String insertTextFull(TextComponent tc, String insert, int newBegin, int newEnd, boolean refreshFormatValue, boolean test) { return insert; }
	default void setPattern(String pattern) { }
	default void release() { }
}
