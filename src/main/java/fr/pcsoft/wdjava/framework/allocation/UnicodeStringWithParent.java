package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDObjet;

/** A UnicodeStringValue that belongs to a parent object (the structure or array that holds it). */
class UnicodeStringWithParent extends UnicodeStringValue
{
	final WDObjet parent;

	UnicodeStringWithParent(WDObjet parent)
	{
		this.parent = parent;
	}
}
