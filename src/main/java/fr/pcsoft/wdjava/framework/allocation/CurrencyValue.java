package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDMonetaire;

/** A currency value made by WDAllocator. */
class CurrencyValue extends WDMonetaire
{
}
