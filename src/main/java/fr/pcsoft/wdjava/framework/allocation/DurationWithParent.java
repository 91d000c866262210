package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDObjet;

/** A DurationValue that belongs to a parent object (the structure or array that holds it). */
class DurationWithParent extends DurationValue
{
	final WDObjet parent;

	DurationWithParent(WDObjet parent)
	{
		this.parent = parent;
		setValeur(parent);
	}
}
