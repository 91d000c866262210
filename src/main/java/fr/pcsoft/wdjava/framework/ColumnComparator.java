/*
 * Orders TableRow objects by the values in one column, comparing them with opEgal and then opSup,
 * ascending or descending as set at construction.
 */
package fr.pcsoft.wdjava.framework;

import java.util.Comparator;

class ColumnComparator implements Comparator
{
	private int colonne = 0;
	private boolean sensCroissant = true;

	public ColumnComparator(int pi_iColonne, boolean pi_bSensCroissant)
	{
		colonne = pi_iColonne;
		sensCroissant = pi_bSensCroissant;
	}

	public int compare(Object objet1, Object objet2)
	{
		// Example: if the first value is greater, the result stays 1 in ascending order and
		// becomes -1 in descending order. If it is smaller, the result is -1 ascending and stays 1
		// descending.
		int j = 1;

		TableRow objectTableau1 = (TableRow) objet1;
		TableRow objectTableau2 = (TableRow) objet2;

		if (objectTableau1.get(colonne).opEgal(objectTableau2.get(colonne)))
		{
			j = 0;
		}
		else if (objectTableau1.get(colonne).opSup(objectTableau2.get(colonne)))
		{
			if (!sensCroissant)
				j = -1;
		}
		else if (sensCroissant)
			j = -1;
		return j;
	}
}
