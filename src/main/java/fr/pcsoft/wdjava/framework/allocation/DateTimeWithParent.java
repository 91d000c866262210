package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDObjet;

/** A DateTimeValue that belongs to a parent object (the structure or array that holds it). */
class DateTimeWithParent extends DateTimeValue
{
	final WDObjet parent;

	DateTimeWithParent(WDObjet parent)
	{
		this.parent = parent;
		setValeur(parent);
	}
}
