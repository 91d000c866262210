package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDObjet;

/** A TimeValue that takes the value of its parent object: Conversion hands in the value to convert. */
class TimeWithParent extends TimeValue
{
	final WDObjet parent;

	TimeWithParent(WDObjet parent)
	{
		this.parent = parent;
		setValeur(parent);
	}
}
