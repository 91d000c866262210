package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDObjet;

/** A BufferValue that belongs to a parent object (the structure or array that holds it). */
class BufferWithParent extends BufferValue
{
	final WDObjet parent;

	BufferWithParent(WDObjet parent)
	{
		this.parent = parent;
	}
}
