package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDObjet;

/** A TimeValue that belongs to a parent object (the structure or array that holds it). */
class TimeWithParent extends TimeValue
{
	final WDObjet parent;

	TimeWithParent(WDObjet parent)
	{
		this.parent = parent;
		setValeur(parent);
	}
}
