/*
 * Unicode string, holding its text exactly as WDChaine does.
 */
package fr.pcsoft.wdjava.framework;

/** A Unicode string. */
public class WDChaineU extends WDChaine
{
	public WDChaineU()
	{
	}

	public WDChaineU(String valeur)
	{
		super(valeur);
	}
}
