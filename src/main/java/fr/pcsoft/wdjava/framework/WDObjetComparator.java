/*
 * Orders WDObjet values directly with opEgal and then opSup, in the direction given at
 * construction.
 */
package fr.pcsoft.wdjava.framework;

import java.util.Comparator;

class WDObjetComparator implements Comparator
{
	private boolean sensCroissant = true;

	public WDObjetComparator(boolean pi_bSensCroissant)
	{
		sensCroissant = pi_bSensCroissant;
	}

	public int compare(Object objet1, Object objet2)
	{
		// The default of 1 stands for "first is greater" in ascending order; the branches below
		// flip it to -1 where the direction demands.
		int j = 1;

		WDObjet objectTableau1 = (WDObjet) objet1;
		WDObjet objectTableau2 = (WDObjet) objet2;

		if (objectTableau1.opEgal(objectTableau2))
		{
			j = 0;
		}
		else if (objectTableau1.opSup(objectTableau2))
		{
			if (!sensCroissant)
				j = -1;
		}
		else if (sensCroissant)
			j = -1;
		return j;
	}
}
