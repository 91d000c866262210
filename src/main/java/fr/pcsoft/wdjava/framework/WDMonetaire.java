package fr.pcsoft.wdjava.framework;

/** A currency amount: a real number kept to six decimals. */
public class WDMonetaire extends WDReel
{
	@Override
	public void setValeur(double valeur)
	{
		super.setValeur(Math.round(valeur * 1e6) / 1e6);
	}
}
