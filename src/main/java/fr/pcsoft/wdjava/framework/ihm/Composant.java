package fr.pcsoft.wdjava.framework.ihm;

/** A part of the user interface (a control, a window, an element of a control). */
public interface Composant
{
	/** Frees what the part holds once it is no longer shown. */
	void release();
}
