/*
 * A boolean whose stored value is ignored by every getter shown. Each getter reads
 * WDAppelContexte.getContexte().isErreurDetectee(true) again through getValeur, so the result
 * follows the current call context.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

import java.math.BigDecimal;

final class ErreurBooleen extends WDBooleen
{
	ErreurBooleen(boolean pb_valeur)
	{
		super(pb_valeur);
	}

	public boolean getBoolean()
	{
		return getValeur().getBoolean();
	}

	public double getDouble()
	{
		return getValeur().getDouble();
	}

	public int getInt()
	{
		return getValeur().getInt();
	}

	public long getLong()
	{
		return getValeur().getLong();
	}

	public BigDecimal getMonetaire()
	{
		return getValeur().getMonetaire();
	}

	public String getString()
	{
		return getValeur().getString();
	}

	public WDObjet getValeur()
	{
		// A new WDBooleen is built on each call, so no result is cached between reads.
		return new WDBooleen(WDAppelContexte.getContexte().isErreurDetectee(true));
	}
	
}
