package fr.pcsoft.wdjava.framework.ihm.toast;

import fr.pcsoft.wdjava.framework.thread.MainThreadHelper;

/**
 * Affichage d'un message dans un Toast.
 */
public class ToastDisplay
{
	/**
	 * Affiche un message.
	 * @param strMessage le message à afficher.
	 * @param nDureeAffichage la durée d'affichage : 1 pour une durée longue, sinon durée courte.
	 * @param nCadrageVertical le positionnement vertical du Toast : 0 pour Haut, 2 pour Bas, sinon Milieu.
	 * @param nCadrageHorizontal le positionnement horizontal du Toast : 0 pour Gauche, 2 pour Droite, sinon Centré.
	 */
	public static final void showToast(String strMessage, int nDureeAffichage, int nCadrageVertical, int nCadrageHorizontal)
	{
		// On lance l'affichage du toast sur le thread UI 
		MainThreadHelper.runOnMainThread(new ToastTask(strMessage, nDureeAffichage, nCadrageVertical, nCadrageHorizontal));
	}
	
}
