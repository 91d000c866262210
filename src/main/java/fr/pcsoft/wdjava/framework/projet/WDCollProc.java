package fr.pcsoft.wdjava.framework.projet;

/** Base of a generated collection of procedures. */
public abstract class WDCollProc
{
}
