/*
 * Keeps one double, set from numbers, parsed strings or other objects, and printed without a
 * decimal part when it is whole.
 */
package fr.pcsoft.wdjava.framework;

/** A real number. */
public class WDReel extends TypedValue
{
	private double valeur;

	public WDReel()
	{
	}

	public WDReel(double valeur)
	{
		this.valeur = valeur;
	}

	@Override
	public String getString()
	{
		// Whole values below 1e15 in size print as a long: 3.0 gives "3", 3.5 stays "3.5", and
		// 1e15 keeps the double form "1.0E15".
		return valeur == Math.rint(valeur) && Math.abs(valeur) < 1e15 ? String.valueOf((long) valeur) : String.valueOf(valeur);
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
	public void setValeur(double valeur)
	{
		this.valeur = valeur;
	}

	@Override
	public void setValeur(long valeur)
	{
		this.valeur = valeur;
	}

	@Override
	public void setValeur(String valeur)
	{
		this.valeur = new WDChaine(valeur).getDouble();
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		this.valeur = valeur.getValeur().getDouble();
	}
}
