package fr.pcsoft.wdjava.framework.conversion;

/** A task that gives a result; a thread waiting on it (synchronized on the task) is woken once it has run. */
public abstract class ResultRunnable<T> implements Runnable
{
	private T resultat = null;
	private Exception erreur = null;

	public abstract T call() throws Exception;

	@Override
	public void run()
	{
		try
		{
			resultat = call();
		}
		catch (Exception e)
		{
			erreur = e;
		}
		finally
		{
			synchronized (this)
			{
				notifyAll();
			}
		}
	}

	/** The result of the task; rethrows what the task threw. */
	public T getResult() throws Exception
	{
		if (erreur != null)
		{
			throw erreur;
		}
		return resultat;
	}
}
