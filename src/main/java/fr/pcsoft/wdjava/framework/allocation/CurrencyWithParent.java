package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDObjet;

/** A CurrencyValue that belongs to a parent object (the structure or array that holds it). */
class CurrencyWithParent extends CurrencyValue
{
	final WDObjet parent;

	CurrencyWithParent(WDObjet parent)
	{
		this.parent = parent;
	}
}
