package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDObjet;

/** A RealValue that belongs to a parent object (the structure or array that holds it). */
class RealWithParent extends RealValue
{
	final WDObjet parent;

	RealWithParent(WDObjet parent)
	{
		this.parent = parent;
	}
}
