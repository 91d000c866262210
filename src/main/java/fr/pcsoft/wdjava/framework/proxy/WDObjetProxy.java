/*
 * Passes text and number reads, the numeric check, element access by index and both kinds of value
 * write to the object that getRefProxy() returns. That object is looked up again on each call.
 */
package fr.pcsoft.wdjava.framework.proxy;

import fr.pcsoft.wdjava.framework.WDObjet;

/** A value that stands for another one: every read and write goes to getRefProxy(). */
public abstract class WDObjetProxy extends WDObjet
{
	/**
	 * Every forwarding method below dereferences this result directly, so a null return makes each
	 * of them throw.
	 */
	public abstract WDObjet getRefProxy();

	@Override
	public String getString()
	{
		return getRefProxy().getString();
	}

	@Override
	public double getDouble()
	{
		return getRefProxy().getDouble();
	}

	@Override
	public boolean isNumerique()
	{
		return getRefProxy().isNumerique();
	}

	@Override
	public void setValeur(String valeur)
	{
		getRefProxy().setValeur(valeur);
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		getRefProxy().setValeur(valeur);
	}

	@Override
	public WDObjet get(int indice)
	{
		return getRefProxy().get(indice);
	}
}
