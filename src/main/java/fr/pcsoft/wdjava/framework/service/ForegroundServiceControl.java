package fr.pcsoft.wdjava.framework.service;

import fr.pcsoft.wdjava.framework.notification.NotificationSource;
import fr.pcsoft.wdjava.framework.thread.ThreadControl;

/**
 * Interface de contrôle du service déclaré en foreground (activation, connexion et libération).
 */
public interface ForegroundServiceControl {
	/**
	 * Permet l'arret du service foreground pour un service de type local.
	 */
	void stopForeground();
	/**
	 * Démarre le thread fourni.
	 * @param p_thread le thread à démarrer.
	 */
	void releaseConnection(ThreadControl p_thread);
	/**
	 * Permet le démarrage du service en mode foreground pour un service de type local.
	 * @param p_monNotif la notification à utiliser lorsque le service sera déclaré foreground.
	 */
	void startForeground(NotificationSource p_monNotif);
	/**
	 * Indique si le service est en cours en tant que service de premier plan pour un service de type local.
	 */
	boolean isForeground();
}
