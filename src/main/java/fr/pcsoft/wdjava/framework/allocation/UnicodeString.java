package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDChaineU;

/** A Unicode string of the project, as WDAllocator.createString makes it. */
class UnicodeString extends WDChaineU
{
	UnicodeString(String valeur)
	{
		super(valeur);
	}
}
