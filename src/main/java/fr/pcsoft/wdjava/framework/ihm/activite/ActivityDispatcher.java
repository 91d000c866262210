/*
 * Static lifecycle dispatch for activities that implement ActivityHost: each handler calls the
 * host's own hook, then forwards the event to the host's WDFenetre, and posts create, start,
 * resume and stop work through UiThread. handleActivityResult maps a request code from
 * ActivityHolder to a broadcast action, moves any returned data into a new Intent extra, adds the
 * result code and sends it. The static flags paused and stopNotified are shared with OnStopTask:
 * handlePause raises paused, OnStopTask sets stopNotified once, and handleResume reads
 * stopNotified to run code 220 before clearing both. create, initWindow and handleResume each
 * record the activity in ActivityHolder.
 */
package fr.pcsoft.wdjava.framework.ihm.activite;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager.LayoutParams;

import fr.pcsoft.wdjava.framework.conversion.Conversion;
import fr.pcsoft.wdjava.framework.ihm.ChampBouton;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.cycle.ActivityStopHandler;
import fr.pcsoft.wdjava.framework.ihm.theme.ActivityThemer;
import fr.pcsoft.wdjava.framework.ihm.thread.UiThread;
import fr.pcsoft.wdjava.framework.indirection.WDIndirection;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

public class ActivityDispatcher {

	private static final int MAX_SIZE = 8;

	/**
	 * Names built once at class load by decode; handleActivityResult picks them by index, so
	 * reordering entries changes which action and extra names are broadcast.
	 */
	private static final String[] ACTION_NAMES = {
		// 0
		decode(toChars("")),

		// 1
		decode(toChars("")),

		// 2
		decode(toChars("")),

		// 3
		decode(toChars("")),

		// 4
		decode(toChars("")),

		// 5
		decode(toChars("")),

		// 6
		decode(toChars("")),

		// 7
		decode(toChars("")),

		// 8
		decode(toChars("")),

		// 9
		decode(toChars("")),

		// 10
		decode(toChars("")),

		// 11
		decode(toChars("")),

		// 12
		decode(toChars("")),

		// 13
		decode(toChars("")), };

	/**
	 * Set by handlePause and cleared by handleResume; OnStopTask only raises its stop notification
	 * while this is true.
	 */
	static boolean paused = false;
	/**
	 * Set by OnStopTask after it runs code 221, so a second stop before a resume does not repeat
	 * it; handleResume runs code 220 only when it is set.
	 */
	static boolean stopNotified = false;

	/**
	 * A host that is not ready gets the window's start work posted as an OnStartTask; a ready
	 * host, marked by handleStart, has its flag reset to false instead, so the next create posts
	 * the task again.
	 */
	static final void create(ActivityHost pActivity) {
		pActivity.beforeCreate();

		ActivityHolder.setActivity(pActivity.getActivity());

		final WDFenetre lFenetre = pActivity.getFenetre();
		if (!pActivity.isReady()) {
			UiThread.post(new OnStartTask(lFenetre, pActivity));
		} else {
			pActivity.setReady(false);
		}
	}

	/**
	 * The host sees the result first; a request code that matches none of the cases leaves lAction
	 * null and nothing is broadcast.
	 */
	static final void handleActivityResult(ActivityHost pActivity, int requestCode, int resultCode,
			Intent data) {
		pActivity.onActivityResult(requestCode, resultCode, data);

		String lAction = null;
		Uri lUri;
		switch (requestCode) {

		case ActivityHolder.NOTIF_CHANGEMENT_VISIBILITE_BLUETOOTH:
			lAction = ACTION_NAMES[6];
			break;

		case ActivityHolder.NOTIF_CAPTURE_VIDEO:
		case ActivityHolder.NOTIF_CAPTURE_IMAGE:
			if (requestCode == ActivityHolder.NOTIF_CAPTURE_IMAGE) {
				lAction = ACTION_NAMES[5];
			} else {
				lAction = ACTION_NAMES[3];
			}

			// A returned Uri is moved into a fresh Intent under a fixed extra, replacing the
			// caller's data; without a Uri the original data, possibly null, is kept.
			lUri = data != null ? data.getData() : null;
			if (lUri != null) {
				data = new Intent();
				data.putExtra(ACTION_NAMES[12], lUri);
			}
			break;

		case ActivityHolder.NOTIF_SCAN_CODE_BARRE:
			lAction = ACTION_NAMES[7];
			break;

		case ActivityHolder.NOTIF_FICHE_CONTACT:
			lAction = ACTION_NAMES[4];
			break;

		case ActivityHolder.NOTIF_SELECTION_CONTACT:
			lAction = ACTION_NAMES[9];

			// With a null data nothing is built here and the Intent is created below; otherwise
			// the Uri's last path segment goes through Conversion.parseLongText into the extra.
			if (data != null) {
				lUri = data.getData();

				data = new Intent(lAction);
				if (lUri != null) {
					data.putExtra(ACTION_NAMES[2],
							Conversion
									.parseLongText(lUri.getLastPathSegment()));
				}
			}
			break;

		case ActivityHolder.NOTIF_RECONNAISSANCE_VOCALE:
			lAction = ACTION_NAMES[8];
			break;

		case ActivityHolder.NOTIF_SYNTHESE_VOCALE:
			lAction = ACTION_NAMES[1];
			break;

		case ActivityHolder.NOTIF_ALBUM:
			lAction = ACTION_NAMES[11];

			lUri = data != null ? data.getData() : null;
			if (lUri != null) {
				data = new Intent();
				data.putExtra(ACTION_NAMES[0], lUri);
			}
			break;

		case ActivityHolder.NOTIF_NFC:
			lAction = ACTION_NAMES[10];
			break;

		}

		// The action goes on the existing Intent or a new one, and the raw resultCode is always
		// added under the name at index 13 before broadcasting.
		if (lAction != null) {
			if (data == null) {
				data = new Intent(lAction);
			} else {
				data.setAction(lAction);
			}
			data.putExtra(ACTION_NAMES[13], resultCode);
			pActivity.getActivity().sendBroadcast(data);
		}
	}

	static final void handleNewIntent(ActivityHost pActivity, Intent intent) {
		pActivity.setIntent(intent);

		pActivity.getFenetre().activity_onNewIntent(pActivity.getActivity(), intent);
	}

	static final void handleConfigurationChanged(ActivityHost pActivity,
			Configuration newConfig) {
		pActivity.onConfigurationChanged(newConfig);

		pActivity.getFenetre().activity_OnConfigurationChanged();
	}

	/**
	 * Window features have to be requested before content is set, so this runs during creation; a
	 * window that is not maximised, or is maximised without a title bar, gets FEATURE_NO_TITLE.
	 */
	static final void initWindow(ActivityHost pActivity, Bundle savedInstanceState) {
		pActivity.onCreateState(savedInstanceState);

		ActivityHolder.setActivity(pActivity.getActivity());

		final Window lWindow = pActivity.getActivity().getWindow();
		final WDFenetre lFenetre = pActivity.getFenetre();

		ActivityThemer.applyHoloTheme(pActivity.getActivity(), lFenetre);

		{
			if (!lFenetre.isMaximisee() || !lFenetre.isAvecBarreDeTitre()) {
				lWindow.requestFeature(Window.FEATURE_NO_TITLE);
			}
			// Windows that are not maximised draw without layout limits; maximised ones go full
			// screen when they have no system bar and request either the action bar or the
			// progress feature.
			if (!lFenetre.isMaximisee()) {
				lWindow.addFlags(LayoutParams.FLAG_LAYOUT_NO_LIMITS);
			} else {
				if (!lFenetre.isAvecBarreSysteme()) {
					lWindow.setFlags(LayoutParams.FLAG_FULLSCREEN,
							LayoutParams.FLAG_FULLSCREEN);
				}
				if (lFenetre.isAvecActionBarExt()) {
					lWindow.requestFeature(Window.FEATURE_ACTION_BAR);
				} else {
					lWindow.requestFeature(Window.FEATURE_PROGRESS);
				}
			}
		}
		// The keyboard pans the window rather than resizing it, and starts hidden.
		lWindow.setSoftInputMode(LayoutParams.SOFT_INPUT_ADJUST_PAN
				| LayoutParams.SOFT_INPUT_STATE_HIDDEN);

		UiThread.post(new OnCreateTask(lFenetre, pActivity));
	}

	/**
	 * Returns true when the key is consumed. Back goes first to the window's shortcut handling; if
	 * that does not take it, only the first press (repeat count 0) acts: a shown cancel button
	 * whose state is 0 runs its code 18, otherwise the window closes, and repeats return false.
	 * Other keys count as consumed if either the host or the window's shortcut handling takes
	 * them.
	 */
	static final boolean handleKeyDown(ActivityHost pActivity, int keyCode, KeyEvent event) {
		boolean lTraiter = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			WDFenetre lFenetre = pActivity.getFenetre();
			if (!lFenetre.traiterLettreAppel(event)) {

				if (event.getRepeatCount() == 0) {
					ChampBouton lBoutonAbandon = lFenetre.getBoutonAbandon();
					if (lBoutonAbandon != null && lBoutonAbandon.getCompPrincipal().isShown() && lBoutonAbandon._getEtat() == 0) {
						lBoutonAbandon.appelPCode(18);
					} else {
						lFenetre.ferme(true, true, null);
					}
				} else {
					lTraiter = false;
				}
			}
		} else if (!pActivity.onKeyDown(keyCode, event)
				&& !pActivity.getFenetre().traiterLettreAppel(event)) {
			lTraiter = false;
		}
		return lTraiter;
	}

	/**
	 * The menu is cleared on every call so items are rebuilt; the window only fills it when the
	 * host reports a menu, and the host's answer is returned.
	 */
	static final boolean handleCreateOptionsMenu(ActivityHost pActivity, Menu menu) {
		menu.clear();

		boolean lHasMenu = pActivity.onCreateOptionsMenu(menu);
		if (lHasMenu) {
			final WDFenetre lFenetre = pActivity.getFenetre();

			lFenetre.activity_onPrepareOptionsMenu(pActivity.getActivity(), menu);
		}
		return lHasMenu;
	}

	/**
	 * The window handles the item only when the host did not, and the host's answer is returned
	 * unchanged, so an item the window handles still returns false.
	 */
	static final boolean handleOptionsItemSelected(ActivityHost pActivity, MenuItem item) {
		boolean lTreat = pActivity.onOptionsItemSelected(item);
		if (!lTreat) {
			final WDFenetre lFenetre = pActivity.getFenetre();

			lFenetre.activity_onOptionsItemSelected(pActivity.getActivity(), item);
		}
		return lTreat;
	}

	/**
	 * Marking the host ready makes the next create skip posting OnStartTask.
	 */
	static final void handleStart(ActivityHost pActivity) {
		pActivity.setReady(true);

		pActivity.afterStart();
	}

	/**
	 * Host resources are released before WDIndirection is told the window is closing, then the
	 * host's after-destroy hook runs.
	 */
	static final void handleDestroy(ActivityHost pActivity) {
		pActivity.release();

		WDIndirection.notifFermetureFenetre(pActivity.getFenetre());

		pActivity.afterDestroy();
	}

	static final void handlePause(ActivityHost pActivity) {
		// Raised before anything else so a stop that follows can see the activity was paused.
		paused = true;
		pActivity.beforePause();

		pActivity.getFenetre().activity_onPause(pActivity.getActivity());
	}

	/**
	 * The window's stop callback and the stop notification are deferred to OnStopTask.
	 */
	static final void handleStop(ActivityHost pActivity) {
		ActivityStopHandler.onStop(pActivity.getActivity());

		pActivity.afterStop();

		UiThread.post(new OnStopTask(pActivity));
	}

	static final void handleResume(ActivityHost pActivity) {
		// A stop notified since the last resume is answered with code 220, on the project first
		// and then on the window when there is one.
		if (stopNotified) {
			WDProjet lProjet = WDProjet.getInstance();

			lProjet.appelPCode(220);

			WDFenetre lFenetre = pActivity.getFenetre();
			if (lFenetre != null) {
				lFenetre.appelPCode(220);
			}
		}

		// Both flags are cleared so the next pause and stop cycle can notify again.
		paused = false;
		stopNotified = false;
		pActivity.beforeResume();

		ActivityHolder.setActivity(pActivity.getActivity());

		UiThread.post(new OnResumeTask(pActivity));
	}

	/**
	 * XORs each char in place with a key chosen by its index mod 5, so the five keys repeat every
	 * five chars; e.g. index 7 gives 7 % 5 = 2 and key 0x55. The array passed in is changed, and
	 * the result is interned so equal names share one instance.
	 */
	private static String decode(char[] pString) {

		for (int l = pString.length, i = 0; l > i; ++i) {

			char c = pString[i];

			int cle;
			// individual key

			switch (i % 5) {
			case 0:
				cle = 0x76;
				break;
			case 1:
				cle = 0x53;
				break;
			case 2:
				cle = 0x55;
				break;
			case 3:
				cle = 0x2E;
				break;
			default:
				cle = 0x77;
				break;
			}

			pString[i] = (char) (c ^ cle);
		}

		return (new String(pString)).intern();
	}

	/**
	 * A one-char input is pre-XORed with the fifth key, so after decode applies the first key its
	 * net change is 0x77 ^ 0x76 = 0x01.
	 */
	private static char[] toChars(String str) {
		char[] ca = str.toCharArray();

		// special case : only one block
		if (ca.length == 1)
			ca[0] ^= 0x77;

		return ca;
	}
}
