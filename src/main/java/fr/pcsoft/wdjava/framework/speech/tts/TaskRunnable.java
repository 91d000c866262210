/*
 * Runnable posted to the UI thread that finishes the given blocking task, releasing whoever waits
 * on it.
 */
package fr.pcsoft.wdjava.framework.speech.tts;

import fr.pcsoft.wdjava.framework.conversion.BlockingTask;

class TaskRunnable implements Runnable
{
	final UtteranceListener listener;
	
	final BlockingTask task;

	TaskRunnable(UtteranceListener listener, BlockingTask task)
	{
		this.listener = listener;
		this.task = task;
	}

	@Override
	public void run()
	{
		task.finish();
	}
}
