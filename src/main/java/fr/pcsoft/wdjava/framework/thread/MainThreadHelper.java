/*
 * Runs work on the Android main thread from any thread. callProcedure runs a named procedure,
 * directly on the main thread or otherwise through CallbackTask and executeOnMainThread, which
 * posts a ResultRunnable and blocks until its result is ready. postRunnable and runOnMainThread
 * schedule without waiting. All posting goes through the one MainHandler created lazily by
 * getMainHandler.
 */
package fr.pcsoft.wdjava.framework.thread;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDVoid;
import fr.pcsoft.wdjava.framework.conversion.ResultRunnable;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class MainThreadHelper
{
	/**
	 * Message format passed to WDMSG.formatMessage with the procedure name when no matching
	 * procedure is found.
	 */
	private static final String errorLabel = decode( toKeyChars( "" ) );
	private static MainHandler mainHandler = null;
	
	public static WDObjet callProcedure( String _procName, WDObjet... _parameters ) {
		WDObjet resultat;

		if( !isMainThread( ) ) {

			// The lookup uses both the name and the argument count, so an overload with a
			// different number of parameters does not match.
			WDCallback call = WDCallback.chercherProcedure( _procName, _parameters.length );

			if( call == null ) {

				WDErreurManager.throwMessage( WDMSG.formatMessage( errorLabel, _procName ) );
			}
			// A null result, as after an interrupted wait, is replaced by a WDVoid named after the
			// procedure so callers always get an object.
			resultat = executeOnMainThread(new CallbackTask( call, _parameters ));
			if( resultat == null )
				resultat = new WDVoid( _procName );
		} else {
			// Already on the main thread, the procedure is run inline, with no lookup here or
			// handler round trip.
			resultat = WDCallback.executerProcWL( _procName, _parameters );
		}

		return resultat;
	}
	
	public static <T> T executeOnMainThread( final ResultRunnable<T> _runnable ) {
		T retval = null;

		// On the main thread the runnable runs inline; posting and waiting there would block the
		// thread that must run it.
		if( isMainThread( ) ) {

			_runnable.run();

		} else {

			try {
				// Posting while holding the runnable's monitor means a notify sent under that
				// monitor cannot come before wait starts, since wait releases the monitor. The
				// post is delayed by 50 ms.
				synchronized( _runnable ) {
					getMainHandler().postDelayed( _runnable, 50 );
					_runnable.wait( );
				}
			} catch(InterruptedException _error) {
				// Attente interrompue : on renvoie une valeur nulle
				return null;
			}
		}

		// getResult may throw, for example an exception raised while the task ran; it goes to
		// WDErreurManager and retval stays null if that call returns.
		try {

			retval = _runnable.getResult();

		} catch( Exception _error ) {

			WDErreurManager.handleThrowable( _error );
		}

		return retval;
	}
	
	public static void postRunnable( Runnable _runnable ) {
		Handler handler = getMainHandler( );
		// Obtaining the message with the runnable as its callback makes the handler run the
		// runnable when it arrives; the what value only tags the message.
		Message msg = Message.obtain( handler, _runnable );

		msg.what = 1108;
		handler.sendMessageDelayed( msg, 0 );
	}
	
	public static final boolean isMainThread() {
		return Looper.getMainLooper().getThread() == Thread.currentThread();
	}
	
	public static final MainHandler getMainHandler()
	{
		// Created on first use and reused after that; the handler uses the main looper, so it does
		// not matter which thread creates it.
		if( mainHandler == null )
		{
			mainHandler = new MainHandler();
		}
		return mainHandler;
	}
	
	public static void runOnMainThread(Runnable r)
	{
		if( isMainThread() )
		{
			r.run();
			return;
		}
		// Unlike executeOnMainThread, the caller does not wait and no result is returned.
		getMainHandler().post(r);
	}
	
    /**
     * XORs each char in place with a five-value key cycled by i % 5 and returns the interned
     * String; it is used once, for errorLabel.
     */
    private static String decode( char[] _key ) {

        final int arraySize = _key.length;
        for( int i = 0; ( arraySize > i ); i ++ ) {
            char cle = '0';
            switch ( i % 0x5 ) {
                case 0 :
                   cle = 0x56;
                break;
                case 1 :
                    cle = 0x9;
                break;
                case 2 :
                    cle = 0x3e;
                break;
                case 3 :
                    cle = 0x30;
                break;
                case 4 :
                    cle = 0x56;
                break;
            }
            _key[ i ] ^= cle;
        }

        return new String( _key ).intern();
    }

    /**
     * Only a one-char input is changed, XORed with the fifth key value.
     */
    private static char[] toKeyChars( final String s ) {
        char[] fc = s.toCharArray( );
        if ( fc.length == 1 ) {
            fc[ 0 ] = (char) ( fc[ 0 ] ^ 0x56 );
        }
        return fc;
    }
}
