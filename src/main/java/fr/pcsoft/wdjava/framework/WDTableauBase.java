package fr.pcsoft.wdjava.framework;

/** Base of the arrays of the language. An array is shared by reference unless it is a local instance. */
public abstract class WDTableauBase extends AllocatedArray
{
	public boolean isInstanceLocale()
	{
		return false;
	}

	public boolean isTableauAssociatif()
	{
		return false;
	}
}
