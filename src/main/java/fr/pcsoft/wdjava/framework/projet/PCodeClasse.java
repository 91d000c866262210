package fr.pcsoft.wdjava.framework.projet;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.Controle;

/** A code of a class (constructor, destructor, method) on the call stack, with its instance and class name. */
public class PCodeClasse extends WDContexte.PCode
{
	WDObjet instance = null;
	String nomClasse = null;

	public PCodeClasse(int type, Controle objetAPCode)
	{
		super(type, objetAPCode);
	}
}
