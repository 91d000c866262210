package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDObjet;

/** A DateValue that belongs to a parent object (the structure or array that holds it). */
class DateWithParent extends DateValue
{
	final WDObjet parent;

	DateWithParent(WDObjet parent)
	{
		this.parent = parent;
		setValeur(parent);
	}
}
