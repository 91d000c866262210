package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDDate;

/** A date value made by WDAllocator. */
class DateValue extends WDDate
{
}
