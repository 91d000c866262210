package fr.pcsoft.wdjava.framework.ihm.cycle;

import android.app.Activity;

import fr.pcsoft.wdjava.framework.ihm.activite.ActivityHolder;

/** An activity stopped: the runtime no longer works through it. */
public final class ActivityStopHandler
{
	public static void onStop(Activity activity)
	{
		if (ActivityHolder.getActivity() == activity)
		{
			ActivityHolder.setActivity(null);
		}
	}
}
