package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDEntier8;

/** An 8-byte integer value made by WDAllocator. */
class Integer8Value extends WDEntier8
{
}
