package fr.pcsoft.wdjava.framework;

/** A whole number on 8 bytes. */
public class WDEntier8 extends WDEntier
{
	public WDEntier8()
	{
	}

	public WDEntier8(long valeur)
	{
		super(valeur);
	}
}
