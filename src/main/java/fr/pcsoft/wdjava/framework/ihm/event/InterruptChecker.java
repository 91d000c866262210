package fr.pcsoft.wdjava.framework.ihm.event;

/** Tells a long loop whether it was asked to stop. */
public final class InterruptChecker
{
	private InterruptChecker()
	{
	}

	/** True when the running thread was interrupted (the mode is kept for the callers; 0 checks the thread). */
	public static boolean isInterrupted(int mode)
	{
		return Thread.currentThread().isInterrupted();
	}
}
