package fr.pcsoft.wdjava.framework.poo;

import fr.pcsoft.wdjava.framework.WDObjet;

/** Base of the classes that the project declares; their members are Java fields of the subclass. */
public abstract class WDClasse extends ObjetPOO
{
	/** An action run on one member of an object: the member's name and its value are set before action(). */
	static abstract class Membre
	{
		protected String m_strNomMembre;
		protected WDObjet m_refMembre;

		protected abstract void action();
	}
}
