/*
 * Receiver for activity events: each callback gets the Activity concerned, and option selection
 * and new intents also pass the MenuItem or Intent involved.
 */
package fr.pcsoft.wdjava.framework.ihm.activite;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;

public interface ActivityListener {

	void onResume(Activity pActivity);
	
	void onCreate(Activity pActivity);
	
	void onPause(Activity pActivity);
	
	void onFinish(Activity pActivity);
	
	void onStop(Activity pActivity);
	
	void onStart(Activity pActivity);
	
	void onSelectOption(Activity pActivity,MenuItem pItem);
	
	void onNewIntent(Activity pActivity,Intent pIntent);
	
	void onConfigurationChanged(Activity pActivity);
	
}
