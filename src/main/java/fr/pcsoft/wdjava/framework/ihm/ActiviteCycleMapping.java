/*
 * Builds a static table from each EtatActivite constant's ordinal to a code from 1 to 9. For
 * example, the slot at PAUSE.ordinal() holds 1 and the slot at CONFIGURATION_CHANGED.ordinal()
 * holds 9, while constants not listed here keep the default 0.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.activite.EtatActivite;

class ActiviteCycleMapping {
	/**
	 * Sized from values().length, so every constant loaded at run time has a slot and no ordinal
	 * can fall outside the array.
	 */
	static final int	correspondanceEtats[]	= new int[EtatActivite.values().length];
	static {
		// Each assignment has its own guard. If a constant is missing from the EtatActivite loaded
		// at run time, the NoSuchFieldError it raises is swallowed and the remaining entries are
		// still filled.
		try {
			correspondanceEtats[EtatActivite.PAUSE.ordinal()] = 1;
		} catch (NoSuchFieldError nosuchfielderror) {
		}
		try {
			correspondanceEtats[EtatActivite.RESUME.ordinal()] = 2;
		} catch (NoSuchFieldError nosuchfielderror1) {
		}
		try {
			correspondanceEtats[EtatActivite.START.ordinal()] = 3;
		} catch (NoSuchFieldError nosuchfielderror2) {
		}
		try {
			correspondanceEtats[EtatActivite.SELECT_OPTION.ordinal()] = 4;
		} catch (NoSuchFieldError nosuchfielderror3) {
		}
		try {
			correspondanceEtats[EtatActivite.CREATE.ordinal()] = 5;
		} catch (NoSuchFieldError nosuchfielderror6) {
		}
		try {
			correspondanceEtats[EtatActivite.STOP.ordinal()] = 6;
		} catch (NoSuchFieldError nosuchfielderror5) {
		}
		try {
			correspondanceEtats[EtatActivite.FINISH.ordinal()] = 7;
		} catch (NoSuchFieldError nosuchfielderror4) {
		}
		try {
			correspondanceEtats[EtatActivite.NEW_INTENT.ordinal()] = 8;
		} catch (NoSuchFieldError nosuchfielderror8) {
		}
		try {
			correspondanceEtats[EtatActivite.CONFIGURATION_CHANGED.ordinal()] = 9;
		} catch (NoSuchFieldError nosuchfielderror7) {
		}
	}
}
