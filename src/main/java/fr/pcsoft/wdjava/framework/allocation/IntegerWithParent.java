package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDObjet;

/** A IntegerValue that belongs to a parent object (the structure or array that holds it). */
class IntegerWithParent extends IntegerValue
{
	final WDObjet parent;

	IntegerWithParent(WDObjet parent)
	{
		this.parent = parent;
	}
}
