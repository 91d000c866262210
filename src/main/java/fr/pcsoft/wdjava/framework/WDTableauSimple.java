package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.exception.WDErreurManager;

import java.util.ArrayList;

/** A one-dimensional array of strings, read and written with 1-based indexes. */
public class WDTableauSimple extends WDObjet
{
	private final ArrayList<WDObjet> elements = new ArrayList<WDObjet>();

	/**
	 * @param nbDimensions number of dimensions (1)
	 * @param tailles the size of each dimension
	 * @param typeElement the element type (0: string)
	 * @param tailleElement the element count the array is made for
	 */
	public WDTableauSimple(int nbDimensions, int[] tailles, int typeElement, int tailleElement)
	{
		for (int i = 0; i < tailles[0]; i++)
		{
			elements.add(new WDChaineU());
		}
	}

	public int getNbElements()
	{
		return elements.size();
	}

	@Override
	public WDObjet get(int indice)
	{
		if (indice < 1 || indice > elements.size())
		{
			WDErreurManager.throwError(new String[] { String.valueOf(indice) });
		}
		return elements.get(indice - 1);
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		elements.clear();
		if (valeur instanceof WDSerie)
		{
			WDSerie serie = (WDSerie) valeur;
			for (int i = 1; i <= serie.getNbElements(); i++)
			{
				elements.add(new WDChaineU(serie.get(i).getString()));
			}
		}
		else
		{
			elements.add(new WDChaineU(valeur.getString()));
		}
	}

	@Override
	public String getString()
	{
		StringBuilder sb = new StringBuilder();
		String separateur = "";
		for (WDObjet element : elements)
		{
			sb.append(separateur).append(element.getString());
			separateur = "\r\n";
		}
		return sb.toString();
	}
}
