package fr.pcsoft.wdjava.framework.ihm.state;

import fr.pcsoft.wdjava.framework.ihm.dialog.WaitDialog;

/** State of the user interface. */
public class UiState
{
	/** Whether the interface already shows that the application is busy (the wait window is up). */
	public static boolean isBusy()
	{
		return WaitDialog.getInstance().isShowing();
	}
}
