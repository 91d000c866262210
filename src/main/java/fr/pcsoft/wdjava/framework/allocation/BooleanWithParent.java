package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDObjet;

/** A BooleanValue that belongs to a parent object (the structure or array that holds it). */
class BooleanWithParent extends BooleanValue
{
	final WDObjet parent;

	BooleanWithParent(WDObjet parent)
	{
		this.parent = parent;
	}
}
