package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.TypedValue;
import fr.pcsoft.wdjava.framework.WDObjet;

/** An ANSI string value made by WDAllocator. */
class AnsiStringValue extends TypedValue
{
	private String valeur = "";

	@Override
	public String getString()
	{
		return valeur;
	}

	@Override
	public void setValeur(String valeur)
	{
		this.valeur = valeur == null ? "" : valeur;
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		setValeur(valeur.getString());
	}
}
