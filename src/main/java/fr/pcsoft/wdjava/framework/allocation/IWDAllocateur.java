package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDObjet;

/** Tells how to allocate the elements of a declared type: its type code, its class, its instances. */
public interface IWDAllocateur
{
	int getTypeWL();

	Class<?> getClasseWD();

	boolean isDynamique();

	/** A new instance of the class, or null to let the caller make a dynamic one. */
	WDObjet creerInstance();
}
