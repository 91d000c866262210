/*
 * Lets a dialog release a waiting caller: on dismiss it posts a message to the ActivityWaiter
 * handler, whose id comes from a shared one-element array.
 */
package fr.pcsoft.wdjava.framework.dialogue;

import android.content.DialogInterface;
import android.os.Message;

import fr.pcsoft.wdandroid.intent.ActivityWaiter;

class BlockingDismissListener implements DialogInterface.OnDismissListener
{

    final DialogBackendImpl outer;

    final boolean blocking;

    /**
     * The id sits in an array so the creator can fill or change it after building the listener; it
     * is read only at dismiss time.
     */
    final int[] idMessage;

    BlockingDismissListener( DialogBackendImpl dialogbackendimpl, boolean blocking, int[] idMessage )
    {
        super();
        outer = dialogbackendimpl;
        this.blocking = blocking;
        this.idMessage = idMessage;
    }

    @Override
    public void onDismiss( DialogInterface dialog )
    {
        // A non-blocking dialog has no waiter to release, so nothing is sent.
        if( blocking )
        {
            Message.obtain( ActivityWaiter.getHandler(), idMessage[ 0 ] ).sendToTarget();
        }
    }
}
