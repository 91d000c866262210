package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDChaineA;

/** An ANSI string of the project, as WDAllocator.createString makes it. */
class AnsiString extends WDChaineA
{
	AnsiString(String valeur)
	{
		super(valeur);
	}
}
