package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDObjet;

/** A DateTimeValue that takes the value of its parent object: Conversion hands in the value to convert. */
class DateTimeWithParent extends DateTimeValue
{
	final WDObjet parent;

	DateTimeWithParent(WDObjet parent)
	{
		this.parent = parent;
		setValeur(parent);
	}
}
