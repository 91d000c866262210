package fr.pcsoft.wdjava.framework.systeme;

import android.app.Activity;
import android.content.Intent;

import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityHolder;

/** Starts other applications. */
public class Lanceur
{
	/** Starts the application of the given package; an error names it when it is not installed. */
	public static void lancerAppli(String application)
	{
		Activity a = ActivityHolder.getActivity();
		Intent intent = a.getPackageManager().getLaunchIntentForPackage(application);
		if (intent == null)
		{
			WDErreurManager.throwError(new String[] { application });
		}
		a.startActivity(intent);
	}
}
