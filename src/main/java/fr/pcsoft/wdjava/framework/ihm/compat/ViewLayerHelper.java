package fr.pcsoft.wdjava.framework.ihm.compat;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import fr.pcsoft.wdjava.framework.ihm.activite.ActivityHolder;

/** View helpers: the layer type of a view, the soft keyboard of the current activity. */
public class ViewLayerHelper
{
	/** Sets the layer type (0 none, 1 software, 2 hardware) of the view. */
	public static void setLayerType(View vue, int type)
	{
		vue.setLayerType(type, null);
	}

	public static void afficherClavier()
	{
		Activity a = ActivityHolder.getActivity();
		View vue = a.getCurrentFocus();
		clavier(a).showSoftInput(vue != null ? vue : a.getWindow().getDecorView(), InputMethodManager.SHOW_FORCED);
	}

	public static void masquerClavier()
	{
		Activity a = ActivityHolder.getActivity();
		clavier(a).hideSoftInputFromWindow(a.getWindow().getDecorView().getWindowToken(), 0);
	}

	private static InputMethodManager clavier(Activity a)
	{
		return (InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE);
	}
}
