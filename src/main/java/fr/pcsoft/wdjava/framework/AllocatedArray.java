package fr.pcsoft.wdjava.framework;

/** Base of the arrays that WDAllocator builds by reflection, with their elements made by an allocator. */
public abstract class AllocatedArray extends WDObjet
{
}
