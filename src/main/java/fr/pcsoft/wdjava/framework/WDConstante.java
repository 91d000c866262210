package fr.pcsoft.wdjava.framework;

/** A constant of the language given as a parameter (its value is a whole number). */
public class WDConstante extends WDEntier
{
	public WDConstante(long valeur)
	{
		super(valeur);
	}
}
