package com.BriveTro.the_names_of_god;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import fr.pcsoft.wdjava.framework.ihm.ChampBase;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;

/**
 * The host's part only: starts the app as Android would, from the launcher activity that the
 * manifest declares, creates each activity the app starts, and prints the window it shows.
 * Run: mvn -q test -Dtest=AppHost
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost
{
	@Test
	public void start() throws Exception
	{
		System.out.println(describe(startApp()));
	}

	/** Starts the launcher, lets its loading work end, and returns the first window's activity. */
	public static Activity startApp() throws Exception
	{
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
		Activity activity = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main).setup().get();
		for (int i = 0; i < 200 && !activity.isFinishing(); i++)
		{
			Thread.sleep(50);
			idle();
		}
		return next();
	}

	/** Creates the activity that the app started last, or returns null when it started none. */
	public static Activity next() throws Exception
	{
		idle();
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		if (intent == null || intent.getComponent() == null)
		{
			return null;
		}
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
	}

	public static void idle()
	{
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The window an activity shows. */
	public static WDFenetre window(Activity activity)
	{
		return (WDFenetre) content(activity).getTag();
	}

	/** The view of a control of the window an activity shows, by the control's name. */
	public static View control(Activity activity, String name)
	{
		return find(content(activity), name);
	}

	private static ViewGroup content(Activity activity)
	{
		ViewGroup root = activity.findViewById(android.R.id.content);
		while (!(root.getTag() instanceof WDFenetre))
		{
			root = (ViewGroup) root.getChildAt(0);
		}
		return root;
	}

	private static View find(View view, String name)
	{
		if (view.getTag() instanceof ChampBase && ((ChampBase) view.getTag())._getNom().equals(name))
		{
			return view;
		}
		if (view instanceof ViewGroup)
		{
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
			{
				View found = find(((ViewGroup) view).getChildAt(i), name);
				if (found != null)
				{
					return found;
				}
			}
		}
		return null;
	}

	/** Taps the window's title button and returns the menu that it opened. */
	public static android.view.Menu openMenu(Activity activity)
	{
		control(activity, "BTN_Titre").performClick();
		idle();
		return shadowOf(activity).getOptionsMenu();
	}

	/** Selects a row of a list as a tap does, and creates the activity that this opens. */
	public static Activity selectRow(Activity activity, String list, int row) throws Exception
	{
		android.widget.AdapterView<?> view = (android.widget.AdapterView<?>) control(activity, list);
		view.performItemClick(row(activity, list, row), row - 1, row - 1);
		return next();
	}

	/** The view of a row (from 1) of a list. */
	public static View row(Activity activity, String list, int row)
	{
		android.widget.AdapterView<?> view = (android.widget.AdapterView<?>) control(activity, list);
		return view.getAdapter().getView(row - 1, null, view);
	}

	/** The texts that a view and its children show, in order. */
	public static java.util.List<String> texts(View view)
	{
		java.util.List<String> texts = new java.util.ArrayList<String>();
		if (view instanceof TextView)
		{
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup)
		{
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
			{
				texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return texts;
	}

	/** The window's name, then each control with its caption or image. */
	public static String describe(Activity activity)
	{
		StringBuilder sb = new StringBuilder("Window " + window(activity)._getNom() + " (" + activity.getTitle() + ")\n");
		describe(content(activity), sb);
		return sb.toString();
	}

	private static void describe(View view, StringBuilder sb)
	{
		if (view.getTag() instanceof ChampBase)
		{
			sb.append("  ").append(((ChampBase) view.getTag())._getNom()).append(": ").append(view.getClass().getSimpleName());
			if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			{
				sb.append(" \"").append(((TextView) view).getText()).append('"');
			}
			android.graphics.drawable.Drawable drawable = view instanceof ImageView ? ((ImageView) view).getDrawable() : view.getBackground();
			int image = drawable != null ? shadowOf(drawable).getCreatedFromResId() : 0;
			if (image > 0)
			{
				sb.append(" image ").append(view.getResources().getResourceEntryName(image));
			}
			sb.append('\n');
		}
		if (view instanceof ViewGroup)
		{
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
			{
				describe(((ViewGroup) view).getChildAt(i), sb);
			}
		}
	}
}
