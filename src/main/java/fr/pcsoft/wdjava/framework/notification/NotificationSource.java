/*
 * Contract for objects that build an Android Notification and keep its numeric id.
 */
package fr.pcsoft.wdjava.framework.notification;

import android.app.Notification;

public interface NotificationSource {

  public int getNotificationId();

  public void setNotificationId( int pNotificationId );

  public Notification buildNotification();

}
