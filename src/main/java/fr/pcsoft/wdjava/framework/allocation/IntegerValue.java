package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDEntier;

/** A 4-byte integer value made by WDAllocator. */
class IntegerValue extends WDEntier
{
	@Override
	public void setValeur(long valeur)
	{
		super.setValeur((long) (int) valeur);
	}
}
