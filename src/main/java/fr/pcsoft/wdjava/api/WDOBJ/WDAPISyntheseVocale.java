package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.framework.debug.DebugLog;
import fr.pcsoft.wdjava.framework.media.MediaException;
import fr.pcsoft.wdjava.framework.speech.tts.TtsManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The speech functions. They run in the order called on a thread of their own, where TtsManager
 * waits for the speech engine (its check, its start, the end of a text) without holding the UI
 * thread, which delivers those events.
 */
public class WDAPISyntheseVocale
{
	private interface TacheVocale
	{
		void executer() throws MediaException;
	}

	private static ExecutorService lecteur = null;

	private static synchronized void executer(final TacheVocale tache)
	{
		if (lecteur == null)
		{
			lecteur = Executors.newSingleThreadExecutor();
		}
		lecteur.execute(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					tache.executer();
				}
				catch (MediaException e)
				{
					DebugLog.logError(e.getMessage(), e);
				}
			}
		});
	}

	/** Sets the language (a language id: 12 French, 9 English) and the speed (0 to 10) of speech. */
	public static void syntheseVocaleInitialise(final int langue, final int vitesse)
	{
		executer(new TacheVocale()
		{
			@Override
			public void executer() throws MediaException
			{
				TtsManager.setLocaleAndRate(langue, vitesse);
			}
		});
	}

	/** Reads a text after those already asked; with attendre, the next text waits for its end. */
	public static void syntheseVocaleLitTexte(final String texte, final boolean attendre)
	{
		executer(new TacheVocale()
		{
			@Override
			public void executer() throws MediaException
			{
				TtsManager.speak(texte, attendre);
			}
		});
	}

	/** Stops speech: the text being read and those still to read. */
	public static synchronized void syntheseVocaleArrete()
	{
		if (lecteur != null)
		{
			lecteur.shutdownNow();
			lecteur = null;
		}
		TtsManager.stopSpeaking();
	}
}
