package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ihm.Controle;

/** The miscellaneous functions shared by the platforms. */
public class WDAPIDivers_Commun
{
	/** Gives the focus to a control (DonneFocus). */
	public static void donneFocus(WDObjet champ)
	{
		convertirObjet(champ, 1, Controle.class).prendreFocus();
	}

	/** The parameter of rank numParam as the type that a function needs; an error names the rank otherwise. */
	protected static <T> T convertirObjet(WDObjet objet, int numParam, Class<T> classe)
	{
		T resultat = objet.checkType(classe);
		if (resultat == null)
		{
			WDErreurManager.throwError(new String[] { String.valueOf(numParam), objet.getNomType() });
		}
		return resultat;
	}
}
