package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDDuree;

/** A duration value made by WDAllocator. */
class DurationValue extends WDDuree
{
}
