package fr.pcsoft.wdjava.api.WDVM;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.exception.NonFatalErrorState;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

/** The functions of the program itself. */
public class WDAPIVM
{
	/** Ends the program (FinProgramme): every window closes. */
	public static void finProgramme()
	{
		WDProjet.getInstance().terminerApplication();
	}

	/** The message of the last error (ErreurInfo). */
	public static WDChaine erreurInfo()
	{
		return new WDChaine(NonFatalErrorState.getMessageErreur());
	}
}
