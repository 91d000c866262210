/*
 * Timer callback that calls the window's appelPCode with 1130 unless the last context PCode
 * already has that id.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.base.Temporisation;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

/**
 * Callback permettant le déclenchement du timer.<br>
 *
 */
class TemporisationTask implements Runnable
{
	final WDFenetre fenetre;
	TemporisationTask(WDFenetre fen) {
		this.fenetre = fen;
	}

	@Override
	public void run() {
		boolean bEtatTempo = Temporisation.ms_bTemporisationActive;
		// Cleared during the call and restored in finally, so an exception still puts back the
		// previous value.
		Temporisation.ms_bTemporisationActive = false;
		try {
			WDContexte.PCode pc = WDAppelContexte.getContexte().getLastPCode();
			if (pc == null || pc.getId() != 1130) {
				this.fenetre.appelPCode(1130);
			}
		} finally {
			Temporisation.ms_bTemporisationActive = bEtatTempo;
		}
	}
}
