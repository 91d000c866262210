/*
 * Contract for a managed thread: its parent, a ContexteHF context set and read back, a state test
 * against the three constants, start, and a ContexteManager of callbacks.
 */
package fr.pcsoft.wdjava.framework.thread;

import fr.pcsoft.wdjava.framework.state.ContexteManager;
import fr.pcsoft.wdjava.framework.hf.ContexteHF;

public interface ThreadControl
{
	// Valeurs possibles pour les états du thread
	int STATE_NONE 		 = -1;
	int STATE_STOPPED  = 0;
	int STATE_RUNNING  = 1;

	ThreadControl getParent();

	void setContext( ContexteHF _context );

	boolean isInState( int _state );

	void start();

	<T extends ContexteHF> T getContext();

	ContexteManager getCallbacks();
}
