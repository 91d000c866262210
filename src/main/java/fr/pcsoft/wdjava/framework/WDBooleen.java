/*
 * Boolean that reads as 1 or 0, both as text and as a number, and stores any number, text or value
 * as true when nonzero.
 */
package fr.pcsoft.wdjava.framework;

/** A boolean. */
public class WDBooleen extends TypedValue
{
	private boolean valeur;

	public WDBooleen()
	{
	}

	public WDBooleen(boolean valeur)
	{
		this.valeur = valeur;
	}

	@Override
	public String getString()
	{
		return valeur ? "1" : "0";
	}

	@Override
	public boolean getBoolean()
	{
		return valeur;
	}

	@Override
	public double getDouble()
	{
		return valeur ? 1 : 0;
	}

	@Override
	public boolean isNumerique()
	{
		return true;
	}

	@Override
	public void setValeur(boolean valeur)
	{
		this.valeur = valeur;
	}

	@Override
	public void setValeur(long valeur)
	{
		this.valeur = valeur != 0;
	}

	@Override
	public void setValeur(String valeur)
	{
		// Text is read as a number first: "2" or "0,5" gives true, while "abc" or "" reads as 0
		// and gives false.
		this.valeur = new WDChaine(valeur).getDouble() != 0;
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		this.valeur = valeur.getBoolean();
	}
}
