package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDObjet;

/** A AnsiStringValue that belongs to a parent object (the structure or array that holds it). */
class AnsiStringWithParent extends AnsiStringValue
{
	final WDObjet parent;

	AnsiStringWithParent(WDObjet parent)
	{
		this.parent = parent;
	}
}
