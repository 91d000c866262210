/*
 * Blocking task that builds the shared TtsManager engine; the waiter is released only when
 * EngineInitListener calls finish() after the engine reports its init status.
 */
package fr.pcsoft.wdjava.framework.speech.tts;

import android.speech.tts.TextToSpeech;

import fr.pcsoft.wdjava.framework.conversion.BlockingTask;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityHolder;

final class EngineInitTask extends BlockingTask
{
	EngineInitTask()
	{
	}

	// Permet à l'écouteur d'initialisation de signaler un échec
	void notifyFailure(Exception e)
	{
		setFailure(e);
	}

	@Override
	protected void doWork()
	{
		TtsManager.engine = new TextToSpeech(ActivityHolder.getActivity(), new EngineInitListener(this));
	}
}
