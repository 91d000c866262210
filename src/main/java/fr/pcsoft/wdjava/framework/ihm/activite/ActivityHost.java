/*
 * Contract an Activity implements so ActivityDispatcher's static handlers can drive it: the host
 * supplies its Activity and WDFenetre, keeps a ready flag and its intent, and offers hooks the
 * dispatcher calls before or after forwarding each lifecycle event to the window. handleStart sets
 * the ready flag, and create reads it and resets it to false.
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

public interface ActivityHost {

	void onConfigurationChanged(Configuration newConfig);

	void onCreateState(Bundle savedInstanceState);

	void setReady(boolean pIsReady);

	void setIntent(Intent pIntent);

	/**
	 * Called first from handleActivityResult, before any broadcast.
	 */
	void onActivityResult(int pArg0, int pArg1, Intent pArg2);

	/**
	 * Returning true consumes a key other than Back before the window's shortcut handling sees it.
	 */
	boolean onKeyDown(int pKeyCode, KeyEvent pEvent);

	boolean onCreateOptionsMenu(Menu pMenu);

	boolean onOptionsItemSelected(MenuItem pItem);

	void beforeCreate();

	void beforePause();

	void afterStart();

	WDFenetre getFenetre();

	void beforeResume();

	boolean isReady();

	void afterDestroy();

	Activity getActivity();

	void release();

	void afterStop();

}
