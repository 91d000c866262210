/*
 * Runnable that makes two appelPCode calls on the controller's repeating zone, first with 11 and
 * then with 15.
 */
package fr.pcsoft.wdjava.framework.ihm;

class AppelPCodeRunnable implements Runnable {
	final ZoneRepeteeController controleur;

	AppelPCodeRunnable(ZoneRepeteeController zonerepeteecontroller) {
		controleur = zonerepeteecontroller;
	}

	@Override
	public void run() {
		controleur.zoneRepetee.appelPCode(11);
		controleur.zoneRepetee.appelPCode(15);
	}
}
