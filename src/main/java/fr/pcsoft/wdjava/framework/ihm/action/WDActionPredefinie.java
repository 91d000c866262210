package fr.pcsoft.wdjava.framework.ihm.action;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.dialogue.DialogBackendImpl;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

/** The predefined actions of buttons and menu options. */
public class WDActionPredefinie
{
	/** Ends the application: (without confirmation, message); with false the message is asked in a yes/no dialog first. */
	public static final int ACTION_QUITTER = 2;
	/** Opens the window whose name is given. */
	public static final int ACTION_OUVRIR_FENETRE = 3;

	public static void executeActionPredefinie(int action, WDObjet[] parametres)
	{
		switch (action)
		{
			case ACTION_OUVRIR_FENETRE:
				WDProjet.getInstance().getFenetre(parametres[0].getString()).ouvrir();
				break;
			case ACTION_QUITTER:
				if (parametres.length < 2 || parametres[0].getBoolean())
				{
					WDProjet.getInstance().terminerApplication();
					break;
				}
				// The dialog does not hold up the main thread: the answer "yes" ends the application, "no" leaves it as it is.
				DialogBackendImpl.demanderOuiNon(parametres[1].getString(), new Runnable()
				{
					@Override
					public void run()
					{
						WDProjet.getInstance().terminerApplication();
					}
				});
				break;
		}
	}
}
