package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDBooleen;

/** A boolean value made by WDAllocator. */
class BooleanValue extends WDBooleen
{
}
