package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDDateHeure;

/** A date-time value made by WDAllocator. */
class DateTimeValue extends WDDateHeure
{
}
