/*
 * Reports the engine's init outcome to EngineInitTask: any non-success status records a failure,
 * set before finish() so the waiter sees it.
 */
package fr.pcsoft.wdjava.framework.speech.tts;

import android.speech.tts.TextToSpeech;

class EngineInitListener implements TextToSpeech.OnInitListener
{
	final EngineInitTask task;
	
	EngineInitListener(EngineInitTask initTask)
	{
		task = initTask;
	}

	@Override
	public void onInit(int statut)
	{
		if (statut != TextToSpeech.SUCCESS)
		{
			task.notifyFailure(new RuntimeException());
		}

		// On libère la tâche d'attente de l'initialisation
		task.finish();
	}
}
