/*
 * ANSI string, holding its text exactly as WDChaine does.
 */
package fr.pcsoft.wdjava.framework;

/** An ANSI string. */
public class WDChaineA extends WDChaine
{
	public WDChaineA()
	{
	}

	public WDChaineA(String valeur)
	{
		super(valeur);
	}
}
