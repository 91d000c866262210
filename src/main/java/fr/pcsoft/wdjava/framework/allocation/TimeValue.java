package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDHeure;

/** A time value made by WDAllocator. */
class TimeValue extends WDHeure
{
}
