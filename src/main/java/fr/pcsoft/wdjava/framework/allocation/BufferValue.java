package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDBuffer;

/** A buffer value made by WDAllocator. */
class BufferValue extends WDBuffer
{
}
