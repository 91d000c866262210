/*
 * Adds Honeycomb-level features: setting the mutable bitmap decode flag, and running AsyncTasks on
 * the shared thread pool.
 */
package fr.pcsoft.wdjava.framework.compat;

import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import fr.pcsoft.wdjava.framework.exception.UnsupportedApiException;

public class HoneycombCompat extends GingerbreadCompat {
	
	@Override
	public void setInMutable(BitmapFactory.Options _options, boolean _flag)
			throws UnsupportedApiException {
		_options.inMutable = _flag;
	}
	
	@Override
	public <T> void executeTask(AsyncTask task, T ...params) 
	{
			// Uses the shared thread pool explicitly, so tasks may run in parallel instead of
			// going through plain execute.
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
	}
}
