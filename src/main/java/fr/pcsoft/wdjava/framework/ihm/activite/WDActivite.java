/*
 * Each Android callback of the activity goes to ActivityDispatcher along with a private Host,
 * through which the dispatcher can call the plain Activity behaviour, read the window and keep a
 * ready flag. Start, resume, pause, stop and destroy run the Activity default first and the
 * dispatcher after; the other callbacks call no super method themselves and leave that to Host.
 */
package fr.pcsoft.wdjava.framework.ihm.activite;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import fr.pcsoft.wdjava.framework.ihm.WDFenetre;

/**
 * The activity that shows a window. Each step of its life goes through ActivityDispatcher, which
 * reaches the activity's own default steps through its host.
 */
public abstract class WDActivite extends Activity
{
	/**
	 * One Host per activity instance, created with it, so its ready flag belongs to this activity
	 * alone.
	 */
	private final Host host = new Host();

	protected abstract WDFenetre getFenetre();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// super.onCreate is not called here, only through Host.onCreateState; Android fails the
		// activity if it is never called during onCreate.
		ActivityDispatcher.initWindow(host, savedInstanceState);
		ActivityDispatcher.create(host);
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		ActivityDispatcher.handleStart(host);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		ActivityDispatcher.handleResume(host);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		ActivityDispatcher.handlePause(host);
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		ActivityDispatcher.handleStop(host);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		ActivityDispatcher.handleDestroy(host);
	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		// Neither super nor setIntent runs here; Host.setIntent is how the value of getIntent can
		// be replaced.
		ActivityDispatcher.handleNewIntent(host, intent);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		ActivityDispatcher.handleConfigurationChanged(host, newConfig);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		ActivityDispatcher.handleActivityResult(host, requestCode, resultCode, data);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		return ActivityDispatcher.handleKeyDown(host, keyCode, event);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu)
	{
		// Android calls this before each showing of the menu, so the dispatcher's create-menu step
		// runs every time, not once.
		return ActivityDispatcher.handleCreateOptionsMenu(host, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		return ActivityDispatcher.handleOptionsItemSelected(host, item);
	}

	/** The activity as ActivityDispatcher sees it: each method is the activity's default step. */
	private final class Host implements ActivityHost
	{
		/**
		 * False until setReady is called.
		 */
		private boolean ready = false;

		/**
		 * Each WDActivite.super call runs Activity's own method, not the override above, so it
		 * cannot loop back into the dispatcher.
		 */
		@Override
		public void onConfigurationChanged(Configuration newConfig)
		{
			WDActivite.super.onConfigurationChanged(newConfig);
		}

		@Override
		public void onCreateState(Bundle savedInstanceState)
		{
			WDActivite.super.onCreate(savedInstanceState);
		}

		@Override
		public void setReady(boolean pIsReady)
		{
			ready = pIsReady;
		}

		@Override
		public boolean isReady()
		{
			return ready;
		}

		@Override
		public void setIntent(Intent pIntent)
		{
			WDActivite.this.setIntent(pIntent);
		}

		@Override
		public void onActivityResult(int requestCode, int resultCode, Intent data)
		{
			WDActivite.super.onActivityResult(requestCode, resultCode, data);
		}

		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event)
		{
			return WDActivite.super.onKeyDown(keyCode, event);
		}

		@Override
		public boolean onCreateOptionsMenu(Menu menu)
		{
			// Returns true without calling the default, which lets the menu be shown.
			return true;
		}

		@Override
		public boolean onOptionsItemSelected(MenuItem item)
		{
			return WDActivite.super.onOptionsItemSelected(item);
		}

		@Override
		public WDFenetre getFenetre()
		{
			return WDActivite.this.getFenetre();
		}

		@Override
		public Activity getActivity()
		{
			return WDActivite.this;
		}

		@Override
		public void release()
		{
			getFenetre().release(WDActivite.this);
		}

		/**
		 * The hooks around the lifecycle steps do nothing in this activity.
		 */
		@Override
		public void beforeCreate()
		{
		}

		@Override
		public void beforePause()
		{
		}

		@Override
		public void afterStart()
		{
		}

		@Override
		public void beforeResume()
		{
		}

		@Override
		public void afterDestroy()
		{
		}

		@Override
		public void afterStop()
		{
		}
	}
}
