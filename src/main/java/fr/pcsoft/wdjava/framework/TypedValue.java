package fr.pcsoft.wdjava.framework;

/** Base of the values of a simple type (number, date, time, buffer ...) that WDAllocator creates. */
public abstract class TypedValue extends WDObjet
{
}
