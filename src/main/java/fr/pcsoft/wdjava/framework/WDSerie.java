package fr.pcsoft.wdjava.framework;

/** A literal list of values, [a, b, c], assigned to an array. */
public class WDSerie extends WDObjet
{
	private final WDObjet[] elements;

	public WDSerie(WDObjet[] elements)
	{
		this.elements = elements;
	}

	public int getNbElements()
	{
		return elements.length;
	}

	@Override
	public WDObjet get(int indice)
	{
		return elements[indice - 1];
	}

	@Override
	public String getString()
	{
		StringBuilder sb = new StringBuilder();
		String separateur = "";
		for (WDObjet element : elements)
		{
			sb.append(separateur).append(element.getString());
			separateur = "\t";
		}
		return sb.toString();
	}
}
