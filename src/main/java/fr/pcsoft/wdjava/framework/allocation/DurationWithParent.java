package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDObjet;

/** A DurationValue that takes the value of its parent object: Conversion hands in the value to convert. */
class DurationWithParent extends DurationValue
{
	final WDObjet parent;

	DurationWithParent(WDObjet parent)
	{
		this.parent = parent;
		setValeur(parent);
	}
}
