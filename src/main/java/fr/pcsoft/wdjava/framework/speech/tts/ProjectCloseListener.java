/*
 * Shuts the shared engine down when the project closes; other events are ignored.
 */
package fr.pcsoft.wdjava.framework.speech.tts;

import fr.pcsoft.wdjava.framework.projet.ProjectListener;

final class ProjectCloseListener implements ProjectListener
{
	ProjectCloseListener()
	{
	}

	@Override
	public void onChangementTitre(String titre)
	{
	}

	@Override
	public void onFermetureProjet()
	{
		// Clearing the field makes the next getEngine call build a new engine.
		if (TtsManager.engine != null)
		{
			TtsManager.engine.shutdown();
			TtsManager.engine = null;
		}
	}

	@Override
	public void onLowMemory()
	{
	}
}
