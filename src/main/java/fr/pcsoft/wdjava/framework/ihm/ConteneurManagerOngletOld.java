package fr.pcsoft.wdjava.framework.ihm;

/** The controls of the first tab control (WDOnglet_old): the same rule. */
class ConteneurManagerOngletOld extends ConteneurManagerOnglet
{
	ConteneurManagerOngletOld(WDOnglet_old onglet)
	{
		super(onglet);
	}
}
