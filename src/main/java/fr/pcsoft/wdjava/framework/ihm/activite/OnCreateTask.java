/*
 * Runnable posted by initWindow that runs the window's create callback, reading the host's
 * Activity when it runs rather than when it is posted.
 */
package fr.pcsoft.wdjava.framework.ihm.activite;

import fr.pcsoft.wdjava.framework.ihm.WDFenetre;

/*package*/ final class OnCreateTask implements Runnable {

	final WDFenetre fenetre;
	final ActivityHost host;

	OnCreateTask(WDFenetre pFenetre, ActivityHost pActivity) {
		fenetre = pFenetre;
		host = pActivity;
	}

	@Override
	public void run() {
		fenetre.activity_onCreate(host.getActivity());
	}

}
