package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.TypedValue;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;

/** A 4-byte integer value made by WDAllocator. */
class IntegerValue extends TypedValue
{
	private int valeur;

	@Override
	public String getString()
	{
		return String.valueOf(valeur);
	}

	@Override
	public long getLong()
	{
		return valeur;
	}

	@Override
	public boolean isNumerique()
	{
		return true;
	}

	@Override
	public void setValeur(long valeur)
	{
		this.valeur = (int) valeur;
	}

	@Override
	public void setValeur(String valeur)
	{
		this.valeur = (int) new WDChaine(valeur).getDouble();
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		this.valeur = (int) valeur.getLong();
	}
}
