package fr.pcsoft.wdjava.framework.ihm.gesture;

/** Gestion du toucher d'une image zoomable : aucune, un doigt, plusieurs doigts. */
public enum TouchMode
{
	AUCUN, SIMPLE, MULTITOUCH
}
