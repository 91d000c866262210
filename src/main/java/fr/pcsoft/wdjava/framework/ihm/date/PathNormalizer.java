package fr.pcsoft.wdjava.framework.ihm.date;

/**
 * Filtre de masque de saisie (forme commune des filtres de MaskFormatter).
 */
interface PathNormalizer extends TextFilter {
}
