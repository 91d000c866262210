/*
 * Wraps a WDCallback and its arguments as a ResultRunnable, so a procedure can be run on the main
 * thread and its WDObjet result collected.
 */
package fr.pcsoft.wdjava.framework.thread;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.conversion.ResultRunnable;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;

final class CallbackTask extends ResultRunnable<WDObjet>
{
	final WDCallback callback;
	final WDObjet[] params;

	CallbackTask( WDCallback _callback, WDObjet[] _params )
	{
		super();
		callback = _callback;
		params= _params;
	}
	@Override
	public WDObjet call() throws Exception
	{
		// Passes the stored parameters with 0 as the second argument, and returns whatever the
		// procedure returns.
		return callback.executerProcedureCallback(params,0);
	}
}
