/*
 * Process-wide holder for the current Activity, plus the request codes and names that
 * ActivityDispatcher uses for activity results and broadcasts. The dispatcher stores the activity
 * on create, window setup and resume; getActivity returns it as is, while getActivityChecked(true)
 * falls back to the UI component of the calling context's current window when the stored one is
 * null or finishing. The names are built once at class load with the dispatcher's XOR scheme but
 * their own keys.
 */
package fr.pcsoft.wdjava.framework.ihm.activite;

import android.app.Activity;

import fr.pcsoft.wdjava.framework.ihm.Fenetre;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

public class ActivityHolder {
	/**
	 * Request codes sent with activity results, each distinct from 0x1000 to 0x1009, and matched
	 * in ActivityDispatcher.handleActivityResult.
	 */
	public static final int NOTIF_CHANGEMENT_VISIBILITE_BLUETOOTH = 0x1000;
	public static final int NOTIF_CAPTURE_IMAGE = 0x1001;
	public static final int NOTIF_CAPTURE_VIDEO = 0x1002;
	public static final int NOTIF_SCAN_CODE_BARRE = 0x1003;

	public static final int NOTIF_FICHE_CONTACT = 0x1004;
	public static final int NOTIF_SELECTION_CONTACT = 0x1005;
	public static final int NOTIF_RECONNAISSANCE_VOCALE = 0x1006;
	public static final int NOTIF_SYNTHESE_VOCALE = 0x1007;
	public static final int NOTIF_ALBUM = 0x1008;
	public static final int NOTIF_NFC = 0x1009;

	public static final int ACTION_NOTIF_CLIC = 1;
	public static final int ACTION_NOTIF_ANNULATION = 2;

	public static final String EXTRA_CODE_RETOUR = decode(toChars(""));

	public static final String ACTION_EDIT_CONTACT = decode(toChars(""));

	public static final String EXTRA_ID_CONTACT = decode(toChars(""));

	public static final String ACTION_TAG_NFC = decode(toChars(""));

	public static final String EXTRA_ACTION = decode(toChars(""));
	public static final String EXTRA_URI_ALBUM = decode(toChars(""));

	public static final String EXTRA_WDNOTIFICATION = decode(toChars(""));

	public static final String ACTION_ENCODE = decode(toChars(""));
	public static final String ACTION_DECODE = decode(toChars(""));

	public static final String ACTION_SELECT_ALBUM = decode(toChars(""));
	public static final String ACTION_SELECT_CONTACT = decode(toChars(""));

	public static final String EXTRA_MESSAGE = decode(toChars(""));

	public static final String ACTION_RECONNAISSANCE_VOCALE = decode(toChars(""));

	public static final String EXTRA_URI_MEDIA = decode(toChars(""));
	public static final String ACTION_SYNTHESE_VOCALE = decode(toChars(""));

	private static Activity currentActivity = null;

	public static final Activity getActivity() {
		return getActivityChecked(false);
	}

	/**
	 * Without validation the stored activity comes back as is, possibly null. With validation and
	 * a null or finishing activity, the current window's UI component is cast to Activity; with no
	 * current window the stored value is returned anyway.
	 */
	public static final Activity getActivityChecked(boolean pValidation) {
		if (pValidation
				&& (currentActivity == null || currentActivity.isFinishing())) {
			final Fenetre lFenetre = WDAppelContexte.getContexte()
					.getFenetreEnCours();
			if (lFenetre != null) {
				return (Activity) lFenetre.getUIComp();
			}
		}
		return currentActivity;
	}

	/**
	 * Overwrites with no check, so the last caller wins.
	 */
	public static final void setActivity(Activity pActivity) {
		currentActivity = pActivity;
	}

	/**
	 * Same scheme as the dispatcher's decode with its own five-key cycle; e.g. index 6 gives 6 % 5
	 * = 1 and key 0x7F.
	 */
	private static String decode(char[] pString) {

		for (int l = pString.length, i = 0; l > i; ++i) {

			char c = pString[i];

			int cle;
			// individual key
			switch (i % 5) {
			case 0:
				cle = 0x55;
				break;
			case 1:
				cle = 0x7F;
				break;
			case 2:
				cle = 0x4B;
				break;
			case 3:
				cle = 0x47;
				break;
			default:
				cle = 0x1D;
				break;
			}

			pString[i] = (char) (c ^ cle);
		}

		return (new String(pString)).intern();
	}

	/**
	 * A one-char input nets 0x1D ^ 0x55 = 0x48 after decode.
	 */
	private static char[] toChars(String str) {
		char[] ca = str.toCharArray();

		// special case : only one block
		if (ca.length == 1)
			ca[0] ^= 0x1D;

		return ca;
	}
}
