/*
 * Whole number held in a long; every setter ends in setValeur(long), so doubles, text and other
 * values are truncated toward zero.
 */
package fr.pcsoft.wdjava.framework;

/** A whole number. */
public class WDEntier extends TypedValue
{
	private long valeur;

	public WDEntier()
	{
	}

	public WDEntier(long valeur)
	{
		this.valeur = valeur;
	}

	public WDEntier(String valeur)
	{
		setValeur(valeur);
	}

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
	public double getDouble()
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
		this.valeur = valeur;
	}

	@Override
	public void setValeur(double valeur)
	{
		setValeur((long) valeur);
	}

	@Override
	public void setValeur(String valeur)
	{
		// Text is read as a decimal first: "12,7" gives 12.7, then 12; unreadable text gives 0.
		setValeur((long) new WDChaine(valeur).getDouble());
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		// Takes the other value's getLong, which by default truncates its getDouble.
		setValeur(valeur.getValeur().getLong());
	}
}
