package fr.pcsoft.wdjava.framework.speech.tts;

import android.speech.tts.TextToSpeech;

import fr.pcsoft.wdjava.framework.conversion.BlockingTask;

final class UtteranceListener implements TextToSpeech.OnUtteranceCompletedListener
{
	UtteranceListener()
	{
	}

	@Override
	public void onUtteranceCompleted(String p_sIdUtterance)
	{
		boolean fermerMoteur;
		// Parfois, cette méthode est appellée après la libération du
		// gestionnaire
		if (TtsManager.pendingTasks != null)
		{
			BlockingTask tacheAttendreFin = TtsManager.pendingTasks.get(p_sIdUtterance);
			if (tacheAttendreFin != null)
			{
				// La tâche est terminée depuis le thread de l'IHM
				fr.pcsoft.wdjava.framework.ihm.thread.UiThread.post(new TaskRunnable(this, tacheAttendreFin));
			}

			TtsManager.pendingTasks.remove(p_sIdUtterance);

			fermerMoteur = TtsManager.pendingTasks.isEmpty();
		}
		else
		{
			fermerMoteur = false;
		}

		if (fermerMoteur)
		{
			if (TtsManager.engine != null)
			{
				// Plus de message à lire, le moteur libère ses ressources
				TtsManager.engine.shutdown();
				TtsManager.engine = null;
			}
		}
	}
}
