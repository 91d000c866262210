/*
 * Binds the application context to WDServiceLocal as a BlockingTask and passes a
 * ServiceConnectionHandler a reference to this task. The task ends at once when there is no
 * current activity or the bind is refused. Otherwise it ends later, when the handler stores the
 * service on the project and calls finish.
 */
package fr.pcsoft.wdjava.framework.projet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import fr.pcsoft.wdjava.framework.conversion.BlockingTask;
import fr.pcsoft.wdjava.framework.exception.StartupException;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityHolder;
import fr.pcsoft.wdjava.framework.service.WDServiceLocal;

class ServiceBindingTask extends BlockingTask {
	/**
	 * Message of the StartupException reported when no activity is available; it is built once at
	 * class load by the helpers below.
	 */
	private static final String startupError = decodeChars(toXorChars(""));

	final fr.pcsoft.wdjava.framework.projet.WDProjet projet;

	ServiceBindingTask(WDProjet oJet) {
		super();
		projet = oJet;
	}

	/**
	 * XORs each character in place with a key chosen by its index modulo 5 and returns the
	 * interned string.
	 */
	private static String decodeChars(char[] chars) {
		int facteur;
		for (int f = 0, l = chars.length; l > f; f++) {
			switch (f % 5) {
			case 0:
				facteur = 0x76;
				break;
			case 1:
				facteur = 0x35;
				break;
			case 2:
				facteur = 0x4f;
				break;
			case 3:
				facteur = 0x1a;
				break;
			default:
				facteur = 0x3f;
				break;
			}
			chars[f] = (char) (chars[f] ^ facteur);
		}
		return new String(chars).intern();
	}

	private static char[] toXorChars(String s) {
		char[] buffer = s.toCharArray();
		if (buffer.length == 1)
			buffer[0] ^= 63;
		return buffer;
	}

	@Override
	protected void doWork() {
		Activity activityCourante = ActivityHolder.getActivity();
		// The failure is recorded before finish, so it is already set when the task ends.
		if (activityCourante == null) {
			setFailure(new StartupException(startupError));
			finish();
			return;
		}
		// The bind goes through the application context, not the activity, so the connection is
		// not tied to that activity.
		Context c = activityCourante.getApplicationContext();
		// Si la liaison au service échoue, la tâche se termine immédiatement
		if (!c.bindService(new Intent(c, WDServiceLocal.class), new ServiceConnectionHandler(this), Context.BIND_AUTO_CREATE)) {
			finish();
		}
	}
}
