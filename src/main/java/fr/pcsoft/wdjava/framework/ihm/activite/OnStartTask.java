/*
 * Runnable that, once run, passes the host's current activity to the window's start step; the
 * window and host are fixed when it is built.
 */
package fr.pcsoft.wdjava.framework.ihm.activite;

import fr.pcsoft.wdjava.framework.ihm.WDFenetre;

/*package*/ final class OnStartTask implements Runnable {

	final WDFenetre fenetre;
	final ActivityHost host;

	OnStartTask(WDFenetre pFenetre, ActivityHost pActivity) {
		fenetre = pFenetre;
		host = pActivity;
	}

	@Override
	public void run() {
		fenetre.activity_onStart(host.getActivity());
	}
}
