package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.framework.dialogue.DialogBackend;

/** The dialog box functions. */
public class WDAPIDialogue
{
	/** Shows an error message (Erreur). */
	public static void erreur(String message)
	{
		DialogBackend.getInstance().afficherDialogue(DialogBackend.DIALOG_ERREUR, message, null, 0);
	}
}
