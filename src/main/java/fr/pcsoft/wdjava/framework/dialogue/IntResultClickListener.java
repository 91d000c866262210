/*
 * Button listener that stores a fixed return value in a shared WDEntier and then dismisses the
 * dialog, so each button can report its own code.
 */
package fr.pcsoft.wdjava.framework.dialogue;

import android.content.DialogInterface;

import fr.pcsoft.wdjava.framework.WDEntier;

class IntResultClickListener implements android.content.DialogInterface.OnClickListener
{

    final DialogBackendImpl outer;

    final WDEntier result;

    final int returnValue;

    IntResultClickListener( DialogBackendImpl dialogbackendimpl, WDEntier result2, int returnValue2 )
    {
        super();
        outer = dialogbackendimpl;
        result = result2;
        returnValue = returnValue2;
    }

    @Override
    public void onClick( DialogInterface dialog, int which )
    {
        // The value is fixed when the listener is built; the which index from Android is not used.
        result.setValeur( returnValue );
        dialog.dismiss();
    }
}
