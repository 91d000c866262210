package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDObjet;

/** A Integer8Value that belongs to a parent object (the structure or array that holds it). */
class Integer8WithParent extends Integer8Value
{
	final WDObjet parent;

	Integer8WithParent(WDObjet parent)
	{
		this.parent = parent;
	}
}
