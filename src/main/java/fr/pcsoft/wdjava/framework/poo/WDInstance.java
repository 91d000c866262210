package fr.pcsoft.wdjava.framework.poo;

import fr.pcsoft.wdjava.framework.WDObjet;

/** An instance of the language around a Java component. */
public class WDInstance extends WDObjet
{
	private final JavaComponent composant;

	public WDInstance(JavaComponent composant)
	{
		this.composant = composant;
	}

	public JavaComponent getComposant()
	{
		return composant;
	}

	@Override
	public String getString()
	{
		return String.valueOf(composant);
	}
}
