package fr.pcsoft.wdjava.framework.poo;

import fr.pcsoft.wdjava.framework.WDObjet;

/** A dynamic object: a reference to an instance of a class, Null until one is given. */
public class WDInstanceDynamique extends WDObjet
{
	private final Class<?> classe;
	private WDObjet instance = null;

	public WDInstanceDynamique()
	{
		this(null);
	}

	public WDInstanceDynamique(Class<?> classe)
	{
		this.classe = classe;
	}

	@Override
	public String getString()
	{
		return instance != null ? instance.getString() : "";
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		instance = valeur;
	}
}
