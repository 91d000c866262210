// Stand-in for the HF database engine, which this app does not ship: only the members the runtime calls.
package fr.pcsoft.wdjava.framework.hf;

import fr.pcsoft.wdjava.framework.state.Releasable;

/** The engine's environment in an execution context: here it has no messages. */
public class EnvironnementHF implements Releasable
{
	public String getMessage(int code)
	{
		return "";
	}

	@Override
	public void release()
	{
	}
}
