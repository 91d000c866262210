package fr.pcsoft.wdjava.framework.ihm;

/** A persistent control that holds others; its name is part of their node path. */
public interface PersistableChamp extends PersistableObject
{
	String getNom();
}
