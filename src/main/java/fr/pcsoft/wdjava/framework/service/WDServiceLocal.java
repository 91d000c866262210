package fr.pcsoft.wdjava.framework.service;

import android.app.Service;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import fr.pcsoft.wdjava.framework.compat.PlatformCompat;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.notification.NotificationSource;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.thread.ThreadControl;

/**
 * Gestion d'un service local.
 */
public class WDServiceLocal extends Service implements ForegroundServiceControl {
	
	private final static String errorMessage=decrypt(toChars(""));

	public static final int ID_NOTIF_FOREGROUND = 525;

	// l'interface binder associé à ce service
	private final IBinder binder = new LocalServiceBinder(this);
	// La connexion dont est vue ce service
	private ServiceConnection serviceConnection = null;
	private boolean foreground = false;
	/**
	 * {@inheritDoc} <br>
	 * Permet l'arret du service foreground pour un service de type local.
	 */
	public void stopForeground() {
		PlatformCompat.getInstance().stopForegroundNotification(this,ID_NOTIF_FOREGROUND);
		foreground=false;
	}
	/**
	 * Permet de définir la connexion de ce service local.<br>
	 * Permet par la suite de retirer le lien dans la mémoire lorsque le service est fermé.
	 * @param p_serviceCnx la référence associée.
	 * @see #unbindConnection()
	 */
	public final void setServiceConnection(ServiceConnection p_serviceCnx ) {
		serviceConnection=p_serviceCnx;
	}
	/**
	 * Démarre le thread fourni.
	 * @param p_thread le thread à démarrer.
	 */
	public final void releaseConnection(ThreadControl p_thread) {
		p_thread.start();
	}
	/**
	 * {@inheritDoc} <br>
	 * Permet le démarrage du service en mode foreground pour un service de type local.
	 * @param p_monNotif
	 *        la notification à utiliser lorsque le service sera déclaré foreground.
	 */
	public void startForeground(final NotificationSource p_monNotif) {
		// Obtention de l'id de notification associée
		int id=p_monNotif.getNotificationId();
		// Un identifiant déjà réglé doit valoir ID_NOTIF_FOREGROUND
		if(id!=-1&&id!=ID_NOTIF_FOREGROUND){
			WDErreurManager.throwError(new String[] { WDMSG.getMessage(errorMessage)});
		}
		p_monNotif.setNotificationId(ID_NOTIF_FOREGROUND);
		PlatformCompat.getInstance().startForegroundNotification(this, p_monNotif);
		foreground=true;
	}
	/**
	 * Indique si le service est en cours en tant que service de premier plan pour un service de type local.
	 * @return vrai si le service est en foreground.
	 */
	public boolean isForeground() {
		return foreground;
	}	
	/**
	 * Libération explicite de la connexion vers ce service local.
	 */
	public void unbindConnection() {
		if(serviceConnection!=null) {
			getApplicationContext().unbindService(serviceConnection);
			serviceConnection=null;
		}
	}
	/**
	 * {@inheritDoc}
	 */
	public IBinder onBind(Intent intent) {
		return binder;
	}
	/**
	 * {@inheritDoc}
	 */
	public void onDestroy() {
		super.onDestroy();
	}
	
	private static String decrypt(char[] in) {
		for (int x = 0, len = in.length; len > x; ++x) {
			char ch = in[x];
			int key;
			switch (x % 5) {
			case 0:
				key = 0x73;
				break;
			case 1:
				key = 0x58;
				break;
			case 2:
				key = 0x42;
				break;
			case 3:
				key = 0x6f;
				break;
			default:
				key = 0x1a;
				break;
			}
			in[x] = (char) (ch ^ key);
		}
		return new String(in).intern();
	}

	private static char[] toChars(String in) {
		final char[] out=in.toCharArray();
		if (out.length == 1) {
			out[0] ^=0x1a;
		}
		return out;
	}	
}
