package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

/** An object that owns code (pcodes): its init, a click, a row selection... run in the thread's context. */
public abstract class ObjetAPCode extends WDObjet
{
	public static final int PCODE_INIT = 14;
	public static final int PCODE_CLIC = 18;
	public static final int PCODE_SELECTION_OPTION = 19;
	public static final int PCODE_SELECTION_LIGNE = 33;

	/** Runs a pcode with this object as the one whose code runs (MoiMême). */
	public void appelPCode(int pcode)
	{
		WDContexte contexte = WDAppelContexte.getContexte();
		contexte.initPCode(pcode, this instanceof Controle ? (Controle) this : null);
		try
		{
			executerPCode(pcode);
		}
		finally
		{
			contexte.finPCode();
		}
	}

	/** Runs the code of a pcode; an object without code for it does nothing. */
	protected void executerPCode(int pcode)
	{
	}

	@Override
	public boolean isObjetAPCode()
	{
		return true;
	}
}
