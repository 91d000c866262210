package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDChaineA;

/** An ANSI string value made by WDAllocator. */
class AnsiStringValue extends WDChaineA
{
}
