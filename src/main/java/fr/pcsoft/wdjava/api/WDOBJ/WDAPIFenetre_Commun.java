package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

/** The window functions: open a window, close the current one. */
public class WDAPIFenetre_Commun
{
	/** Opens a window over the current one (OuvreFille). */
	public static void ouvreFille(WDFenetre fenetre)
	{
		fenetre.ouvrir();
	}

	/** Closes the window whose code runs (Ferme), with a return value. */
	public static void ferme(WDObjet valeurRetour)
	{
		WDFenetre fenetre = WDAppelContexte.getContexte().getFenetreEnCours();
		if (fenetre != null)
		{
			fenetre.ferme(true, true, valeurRetour);
		}
	}
}
