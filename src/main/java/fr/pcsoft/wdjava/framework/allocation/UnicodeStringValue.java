package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDChaineU;

/** A Unicode string value made by WDAllocator. */
class UnicodeStringValue extends WDChaineU
{
}
