package fr.pcsoft.wdandroid.intent;

import android.content.DialogInterface;
import android.os.Message;

/** Ends the wait for the "open with" chooser when it closes. */
class ChooserDismissListener implements DialogInterface.OnDismissListener
{
	final int[] idAttente;

	ChooserDismissListener(int[] idAttente)
	{
		this.idAttente = idAttente;
	}

	@Override
	public void onDismiss(DialogInterface dialog)
	{
		Message.obtain(ActivityWaiter.getHandler(), idAttente[0]).sendToTarget();
	}
}
