package fr.pcsoft.wdjava.framework;

/** A row of an array with columns: its values by column number, from 1. */
public class TableRow extends WDObjet
{
	private final WDObjet[] colonnes;

	public TableRow(WDObjet[] colonnes)
	{
		this.colonnes = colonnes;
	}

	@Override
	public WDObjet get(int colonne)
	{
		return colonnes[colonne - 1];
	}

	@Override
	public String getString()
	{
		StringBuilder sb = new StringBuilder();
		for (WDObjet c : colonnes)
		{
			sb.append(sb.length() > 0 ? "\t" : "").append(c.getString());
		}
		return sb.toString();
	}
}
