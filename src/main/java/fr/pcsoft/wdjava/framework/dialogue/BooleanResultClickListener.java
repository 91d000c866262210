/*
 * Button listener that records a click by setting a shared WDBooleen to true and then dismisses
 * the dialog.
 */
package fr.pcsoft.wdjava.framework.dialogue;

import android.content.DialogInterface;

import fr.pcsoft.wdjava.framework.WDBooleen;

class BooleanResultClickListener implements android.content.DialogInterface.OnClickListener
{

    final DialogBackendImpl outer;

    final WDBooleen result;

    BooleanResultClickListener( DialogBackendImpl dialogbackendimpl, WDBooleen result2 )
    {
        super();
        outer = dialogbackendimpl;
        result = result2;
    }

    @Override
    public void onClick( DialogInterface dialog, int which )
    {
        // The which argument is ignored: any button using this listener means true.
        result.setValeur( true );
        dialog.dismiss();
    }
}
