/*
 * Provides per-API-level behaviour behind one base class. getInstance picks HoneycombCompat,
 * GingerbreadCompat, EclairCompat or this base class from the device SDK version, and each
 * subclass overrides the calls its level supports. The base versions throw UnsupportedApiException
 * for missing features, reach the Service foreground setter through reflection, and run AsyncTasks
 * with plain execute. The strings used for the reflected method name, the log message and the
 * system service lookup come from CHAINES, built by decode when the class loads.
 */
package fr.pcsoft.wdjava.framework.compat;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import fr.pcsoft.android.AndroidVersion;
import fr.pcsoft.wdjava.framework.conversion.DeviceUtils;
import fr.pcsoft.wdjava.framework.debug.DebugLog;
import fr.pcsoft.wdjava.framework.exception.UnsupportedApiException;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityHolder;
import fr.pcsoft.wdjava.framework.notification.NotificationSource;

public class PlatformCompat 
{
    /**
     * Index 0 is passed to getSystemService for the NotificationManager, index 1 is the reflected
     * Service method name, and index 2 is the log message used when reflection fails.
     */
    private static final String[] CHAINES = {
        decode( toKeyChars( "" ) ), 
        decode( toKeyChars( "" ) ),
        decode( toKeyChars( "" ) )
    };

    private static final PlatformCompat instance = null;
    
    
	
	protected PlatformCompat() 
	{
	}
	
	public static final PlatformCompat getInstance() 
	{
		if ( instance == null ) {

            // Thresholds are tested from highest to lowest, so the first one met wins. For
            // example, a Gingerbread device fails the Honeycomb test and gets GingerbreadCompat,
            // and anything below Eclair gets this base class.
            final int version = DeviceUtils.getSdkVersion();

            if ( version >= AndroidVersion.HONEYCOMB.getNumero() ) {

                return new HoneycombCompat();

            } else if ( version >= AndroidVersion.GINGERBREAD.getNumero() ) {

                return new GingerbreadCompat();

            } else if ( version >= AndroidVersion.ECLAIR.getNumero() ) {

                return new EclairCompat();
            }

            return new PlatformCompat();
        }

		return instance;
	}
	
	public String getNativeLibraryDir()  throws UnsupportedApiException 
	{
		throw new UnsupportedApiException( AndroidVersion.GINGERBREAD );
	}
	
	public void setInMutable( BitmapFactory.Options _options, boolean _flag ) throws UnsupportedApiException 
	{
		throw new UnsupportedApiException( AndroidVersion.HONEYCOMB );
	}
	
	public void stopForegroundNotification( Service _service, int _notificationId ) 
	{
        try {
        	// Looks up the Service method named by CHAINES[1] that takes one boolean, and calls it
        	// with false here (true in the start variant). Any failure, including a missing
        	// method, is logged and ends the call.
        	Service.class
                    .getMethod( CHAINES[ 1 ], boolean.class )
                    .invoke( _service, false );
        } catch( Exception _error ) {
            DebugLog.logError( CHAINES[ 2 ], _error );
            return;
        }

        // Reached only when the reflected call succeeded; the notification is cancelled by id, and
        // a null manager is skipped.
        final NotificationManager notificationManager = (NotificationManager)ActivityHolder.getActivity().getSystemService( CHAINES[ 0 ] );
        if( notificationManager != null ) {
            notificationManager.cancel( _notificationId );
        }
	}
	
	public void startForegroundNotification( Service _service, NotificationSource _source ) 
	{
		try {
        	// Same reflective call as in the stop variant, but with true; on failure the
        	// notification is never posted.
        	Service.class
                    .getMethod( CHAINES[ 1 ], boolean.class )
                    .invoke( _service, true );
        } catch( Exception _error ) {
            DebugLog.logError( CHAINES[ 2 ], _error );
            return;
        }

		final NotificationManager notificationManager = (NotificationManager)ActivityHolder.getActivity().getSystemService( CHAINES[ 0 ] );
		if( notificationManager != null ) {
			_source.buildNotification().flags |= Notification.FLAG_NO_CLEAR;
			notificationManager.notify(_source.getNotificationId(), _source.buildNotification());
		}
	}
	
	/**
	 * The base version uses plain execute; HoneycombCompat overrides it to name the thread pool
	 * explicitly.
	 */
	public <T> void executeTask(AsyncTask task, T ... params)
	{
		task.execute(params);
	}

    /**
     * XORs each char in place with a five-value key chosen by i % 5, then returns the interned
     * String. The caller's array is modified.
     */
    private static String decode( char[] _key ) {

        final int arraySize = _key.length;
        for( int i = 0; ( arraySize > i ); i ++ ) {
            char cle = '0';
            switch ( i % 0x5 ) {
                case 0 :
                   cle = 0x37;
                break;
                case 1 :
                    cle = 0x1d;
                break;
                case 2 :
                    cle = 0x2e;
                break;
                case 3 :
                    cle = 0x68;
                break;
                case 4 :
                    cle = 0x3d;
                break;
            }
            _key[ i ] ^= cle;
        }

        return new String( _key ).intern();
    }

    /**
     * A one-char input is first XORed with the same value as the fifth key entry. Empty and longer
     * inputs pass through unchanged.
     */
    private static char[] toKeyChars( final String s ) {
        char[] fc = s.toCharArray( );
        if ( fc.length == 1 ) {
            fc[ 0 ] = (char) ( fc[ 0 ] ^ 0x3d );
        }
        return fc;
    }
}
