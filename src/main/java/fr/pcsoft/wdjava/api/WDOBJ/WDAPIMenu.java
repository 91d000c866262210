package fr.pcsoft.wdjava.api.WDOBJ;

import android.app.Activity;

import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

/** The menu functions. */
public class WDAPIMenu
{
	/** Opens the main menu of the window whose code runs (OuvreMenuPrincipal). */
	public static void ouvreMenuPrincipal()
	{
		WDFenetre fenetre = WDAppelContexte.getContexte().getFenetreEnCours();
		Activity activite = fenetre != null ? fenetre.getActivite() : null;
		if (activite != null)
		{
			activite.openOptionsMenu();
		}
	}
}
