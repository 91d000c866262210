package fr.pcsoft.wdjava.framework;

/** A row of an array with columns: its values by column number, from 1, as a series holds them. */
public class TableRow extends WDSerie
{
	public TableRow(WDObjet[] colonnes)
	{
		super(colonnes);
	}
}
