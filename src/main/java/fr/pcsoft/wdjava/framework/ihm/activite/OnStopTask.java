/*
 * Posted by handleStop, it always runs the window's stop callback, then raises a stop notification
 * at most once per pause. handleResume clears the flag and answers with code 220.
 */
package fr.pcsoft.wdjava.framework.ihm.activite;

import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

/*package*/ final class OnStopTask implements Runnable {
	final ActivityHost host;

	OnStopTask(ActivityHost pActivity) {
		host = pActivity;
	}

	@Override
	public void run() {
		host.getFenetre().activity_onStop(host.getActivity());

		// Only while paused and not yet notified: the flag is set first, then code 221 runs on the
		// window if there is one and then on the project.
		if (ActivityDispatcher.paused && !ActivityDispatcher.stopNotified) {
			ActivityDispatcher.stopNotified = true;
			WDFenetre lFenetre = host.getFenetre();
			if (lFenetre != null) {
				lFenetre.appelPCode(221);
			}
			WDProjet.getInstance().appelPCode(
					221);
		}
	}
}
