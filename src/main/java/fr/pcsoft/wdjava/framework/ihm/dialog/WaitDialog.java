package fr.pcsoft.wdjava.framework.ihm.dialog;

import android.app.ProgressDialog;

import fr.pcsoft.wdjava.framework.ihm.activite.ActivityHolder;

/** The wait window (a spinner with a title) shown over the current activity while the application waits. */
public class WaitDialog
{
	private static WaitDialog instance = null;
	private ProgressDialog dialog = null;

	public static synchronized WaitDialog getInstance()
	{
		if (instance == null)
			instance = new WaitDialog();
		return instance;
	}

	public void show(String titre, boolean annulable)
	{
		hide();
		dialog = ProgressDialog.show(ActivityHolder.getActivity(), titre, "", true, annulable);
	}

	public void hide()
	{
		if (dialog != null)
		{
			dialog.dismiss();
			dialog = null;
		}
	}

	public boolean isShowing()
	{
		return dialog != null && dialog.isShowing();
	}
}
