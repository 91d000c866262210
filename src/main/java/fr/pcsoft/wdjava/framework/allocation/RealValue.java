package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDReel;

/** A real value made by WDAllocator. */
class RealValue extends WDReel
{
}
