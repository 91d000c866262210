/*
 * Handler bound to the main looper, so its messages run on the UI thread whatever thread created
 * it.
 */
package fr.pcsoft.wdjava.framework.thread;

import android.os.Handler;
import android.os.Looper;

public class MainHandler extends Handler
{
	public MainHandler()
	{
		super(Looper.getMainLooper());
	}
}
