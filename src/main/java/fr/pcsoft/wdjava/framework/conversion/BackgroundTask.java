package fr.pcsoft.wdjava.framework.conversion;

import java.util.concurrent.Callable;

/**
 * Travail dont le résultat est produit par call() : run() l'exécute et garde le résultat, getResult() le rend.
 */
public abstract class BackgroundTask<T> implements Callable<T>, Runnable
{
	private T resultat = null;

	@Override
	public void run()
	{
		try
		{
			resultat = call();
		}
		catch (RuntimeException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}

	public T getResult()
	{
		return resultat;
	}
}
