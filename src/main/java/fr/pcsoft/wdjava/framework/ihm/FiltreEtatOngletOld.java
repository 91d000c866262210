package fr.pcsoft.wdjava.framework.ihm;

/** The state filter of the first tab control (WDOnglet_old): the same rule. */
class FiltreEtatOngletOld extends FiltreEtatOnglet
{
	FiltreEtatOngletOld(WDOnglet_old onglet, int etat)
	{
		super(onglet, etat);
	}
}
