/*
 * Keeps Chrono timers by integer id in a list created on first use, and lets callers start, stop,
 * read and peek them. startTimer creates a timer the first time an id is seen and otherwise calls
 * start again on the existing one. The other operations raise error 1125 through WDErreurManager
 * for an unknown id. readTimer refreshes the timer before taking its duration, while peekTimer
 * returns the duration as it stands.
 */
package fr.pcsoft.wdjava.framework.state;

import fr.pcsoft.wdjava.framework.conversion.Chrono;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.util.ArrayList;

public class TimerRegistry implements Releasable {

	/**
	 * Message key that is formatted with the unknown timer id when error 1125 is raised.
	 */
	private final static String messageKey = xorDecode(toXorBuffer(""));

	private ArrayList timers = null;

	/**
	 * Linear search by id that returns the list position, or -1 when the id is absent or the list
	 * does not exist yet. Ids stay unique because startTimer adds a timer only when this search
	 * misses.
	 */
	private final int indexOf(int n) {
		
		if (timers != null) {
			int index = 0;
			for (Chrono i : (ArrayList<Chrono>) timers) {
				if (i.getId() == n) {
					return index;
				}
				index++;
			}
		}

		return -1;
	}

	private static String xorDecode(char[] ws) {
		int f;
		for (int i = 0, l = ws.length; l > i; i++) {
			switch (i % 5) {
				case 0:
					f = 63;
					break;
				case 1:
					f = 104;
					break;
				case 2:
					f = 31;
					break;
				case 3:
					f = 89;
					break;
				case 4: {
					f = 66;
					break;
				}
				default:
					f = 0;
			}
			ws[i] ^= f;
		}
		return new String(ws).intern();
	}

	private static char[] toXorBuffer(String s) {
		char[] b = s.toCharArray();
		if (b.length == 1)
			b[0] ^= 66;
		return b;
	}

	public long readTimer(int n) {
		int i = indexOf(n);
		if (i < 0) {
			WDErreurManager.throwError(WDMSG.formatMessage(messageKey, String.valueOf(n)), "", 1125);
		}

		Chrono oTimer = (Chrono) timers.get(i);
		oTimer.refresh();
		return oTimer.getDuration();
	}

	public void stopTimer(int n) {
		int i = indexOf(n);
		if (i < 0) {
			WDErreurManager.throwError(WDMSG.formatMessage(messageKey, String.valueOf(n)), "", 1125);
		}
		((Chrono) timers.get(i)).stop();
	}

	public void startTimer(int n) {
		int i = indexOf(n);
		Chrono oTimer;

		if (i >= 0) {
			oTimer = (Chrono) timers.get(i);
		} else {
			// An unseen id gets a new Chrono, and the list is created on first use.
			oTimer = new Chrono(n);
			if (timers == null) {
				timers = new ArrayList();
			}
			timers.add(oTimer);
		}

		if (oTimer != null) {
			oTimer.start();
		}
	}

	public long peekTimer(int n) {
		int i = indexOf(n);
		if (i < 0) {
			WDErreurManager.throwError(WDMSG.formatMessage(messageKey, String.valueOf(n)), "", 1125);
		}
		return ((Chrono) timers.get(i)).getDuration();
	}

	@Override
	public void release() {
		// Cleared timers are forgotten; the next startTimer recreates the list.
		if (timers != null) {
			timers.clear();
			timers = null;
		}
	}
}
