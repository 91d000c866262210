package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDObjet;

/** A DateValue that takes the value of its parent object: Conversion hands in the value to convert. */
class DateWithParent extends DateValue
{
	final WDObjet parent;

	DateWithParent(WDObjet parent)
	{
		this.parent = parent;
		setValeur(parent);
	}
}
