/*
 * Implements foreground start and stop by calling the Service methods directly, replacing the
 * reflective base versions for devices at or above the Eclair level.
 */
package fr.pcsoft.wdjava.framework.compat;

import android.app.Service;

import fr.pcsoft.wdjava.framework.notification.NotificationSource;

public class EclairCompat extends PlatformCompat
{
	@Override
	public void stopForegroundNotification(Service _service, int _notificationId)
	{
		// A negative id keeps the notification on screen; zero or more also removes it.
		_service.stopForeground(_notificationId >= 0);
	}
	
	@Override
	public void startForegroundNotification(Service _service, NotificationSource _source) 
	{
		_service.startForeground(_source.getNotificationId(), _source.buildNotification());
	}
}
