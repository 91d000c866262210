package fr.pcsoft.wdjava.framework.ihm.thread;

import android.os.Handler;
import android.os.Looper;

/** Runs work on the main (UI) thread, after what it is doing now. */
public final class UiThread
{
	private static Handler handler = null;

	public static void post(Runnable tache)
	{
		if (handler == null)
		{
			handler = new Handler(Looper.getMainLooper());
		}
		handler.post(tache);
	}

	public static void invokeLater(Runnable tache)
	{
		post(tache);
	}
}
