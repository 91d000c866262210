package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDObjet;

/** The header row of a break group in a repeated zone; indice is its row index, -1 until placed. */
class LigneRupture extends ElementRepete
{
	int indice = -1;

	LigneRupture(WDObjet[] valeurs)
	{
		super(valeurs);
	}
}
