/*
 * When run, clears the repeating zone's selectionEnCours flag.
 */
package fr.pcsoft.wdjava.framework.ihm;

class ResetFlagRunnable implements Runnable {
	final WDZoneRepetee	zoneRepetee;

	ResetFlagRunnable(WDZoneRepetee wdzonerepetee) {
		zoneRepetee = wdzonerepetee;
	}

	@Override
	public void run() {
		zoneRepetee.selectionEnCours = false;
	}
}
