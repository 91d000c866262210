package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDObjet;

/** A row of a control with attributes: one value per attribute, by the attribute's rank. */
class ElementRepete
{
	private final WDObjet[] valeurs;

	ElementRepete(WDObjet[] valeurs)
	{
		this.valeurs = valeurs;
	}

	WDObjet getValeurAttribut(int indice)
	{
		return valeurs[indice];
	}
}
