package fr.pcsoft.wdandroid.intent;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.HashSet;
import java.util.Set;

/**
 * Waits for an event (a dialog closed, an activity's result ...): the waiter takes a new id, the event sends the message
 * of that id to getHandler(). Off the main thread waitFor blocks until that message arrives (or the delay ends); on the
 * main thread it returns at once, since the main thread itself must deliver the message.
 */
public class ActivityWaiter
{
	private static int dernierId = 0;
	private static final Set<Integer> recus = new HashSet<Integer>();
	private static Handler handler = null;

	public static synchronized int nextWaitId()
	{
		return ++dernierId;
	}

	public static synchronized Handler getHandler()
	{
		if (handler == null)
		{
			handler = new Handler(Looper.getMainLooper())
			{
				@Override
				public void handleMessage(Message msg)
				{
					synchronized (recus)
					{
						recus.add(msg.what);
						recus.notifyAll();
					}
				}
			};
		}
		return handler;
	}

	/** Waits for the message of the id, at most delai ms (0: no limit). The options and the last parameter are not used here. */
	public static void waitFor(long delai, int id, int options, Object parametre)
	{
		getHandler();
		if (Looper.myLooper() == Looper.getMainLooper())
			return;
		long fin = System.currentTimeMillis() + delai;
		synchronized (recus)
		{
			try
			{
				while (!recus.remove(id))
				{
					long reste = delai > 0 ? fin - System.currentTimeMillis() : 0;
					if (delai > 0 && reste <= 0)
						return;
					recus.wait(reste);
				}
			}
			catch (InterruptedException e)
			{
				Thread.currentThread().interrupt();
			}
		}
	}
}
