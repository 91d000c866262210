package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDZoneRepetee;

/**
 * Fonctions sur les zones répétées.
 */
public class WDAPIZoneRepetee
{
	/** Supprime toutes les lignes de la zone répétée. */
	public static void zoneRepeteeSupprimeTout(WDZoneRepetee zone)
	{
		zone.supprimerTout();
	}

	/** Ajoute une ligne en fin de zone : une valeur par attribut, dans l'ordre. Renvoie l'indice de la ligne. */
	public static WDEntier zoneRepeteeAjouteLigne(WDZoneRepetee zone, WDObjet[] valeurs)
	{
		return new WDEntier(zone.ajouterLigne(valeurs));
	}
}
