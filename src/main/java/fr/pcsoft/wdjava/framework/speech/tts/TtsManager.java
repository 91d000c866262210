package fr.pcsoft.wdjava.framework.speech.tts;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.AudioManager;
import android.speech.tts.TextToSpeech;

import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.media.MediaException;
import fr.pcsoft.wdjava.framework.conversion.CodePageMapper;
import fr.pcsoft.wdjava.framework.conversion.Conversion;
import fr.pcsoft.wdjava.framework.conversion.FileUtil;
import fr.pcsoft.wdjava.framework.conversion.TextEncoding;
import fr.pcsoft.wdjava.framework.conversion.ValueHolder;
import fr.pcsoft.wdjava.framework.conversion.BlockingTask;
import fr.pcsoft.wdjava.framework.debug.DebugLog;
import fr.pcsoft.wdjava.framework.dialogue.DialogBackend;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityHolder;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.util.HashMap;
import java.util.Locale;

public class TtsManager
{
	private static final int STATE_INIT = 2;
	private static final int STATE_READY = 1;
	private static final int STATE_FAILED = 3;

	private static final String[] messageKeys = 
	{
			unscramble(toKeyChars("")),
			unscramble(toKeyChars("")),
			unscramble(toKeyChars("")),
			unscramble(toKeyChars("")),
			unscramble(toKeyChars("")),
			unscramble(toKeyChars("")),
			unscramble(toKeyChars("")),
			unscramble(toKeyChars("")),
			unscramble(toKeyChars("")),
			unscramble(toKeyChars("")),
			unscramble(toKeyChars("")),
			unscramble(toKeyChars("")),
	};

	private static Locale previousLocale;
	private static Locale currentLocale;
	private static float speechRate = 1f;
	private static int utteranceCounter;
	static HashMap<String, BlockingTask> pendingTasks;

	static TextToSpeech engine;

	static
	{
		engine = null;
		previousLocale = null;
		currentLocale = null;
		speechRate = 1;
		utteranceCounter = 0;
		pendingTasks = new HashMap<String, BlockingTask>();
	}


	private static String unscramble(char[] obfuscated)
	{
		for (int i = 0, length = obfuscated.length; length > i; ++i)
		{
			int mask;
			
			switch (i % 5)
			{
			case 0:
				mask = 0x2C;
				break;
			case 1:
				mask = 0x52;
				break;
			case 2:
				mask = 0x34;
				break;
			case 3:
				mask = 0xD;
				break;
			default:
				mask = 0x41;
			}
			
			obfuscated[i] ^= (char) mask;
		}
			
		return new String(obfuscated).intern();
	}

	private static char[] toKeyChars(String key)
	{
		char[] cKey = key.toCharArray();
		if (cKey.length == 1)
		{
			cKey[0] ^= 'A';
		}
		return cKey;
	}

	public final static int speak(String p_text, boolean p_attendreFinBlocante) throws MediaException
	{
		TextToSpeech moteur = getEngine();

		int idMessage = ++utteranceCounter;

		// Création des paramètres d'appel en paramètre
		HashMap<String, String> params = new HashMap<String, String>();
		params.put(messageKeys[1], String.valueOf(AudioManager.STREAM_MUSIC));
		params.put(messageKeys[2], String.valueOf(idMessage));

		// Appel de la fonction Android speak
		int resultat = 0;
		if (p_attendreFinBlocante)
		{
			SpeakTask tacheAttendreFin = new SpeakTask(moteur, p_text, params, idMessage);

			// On se bloque jusqu'à la fin de la lecture du texte
			try
			{
				tacheAttendreFin.waitFor(1, "", 0);
			}
			catch (Exception e)
			{
				WDErreurManager.throwWithStack(e.getMessage(), e.getStackTrace());
			}

			resultat = (Integer) tacheAttendreFin.getResult();
		}
		else
		{
			resultat = moteur.speak(p_text, TextToSpeech.QUEUE_ADD, params);

			// On garde une trace de la tache pour savoir quand tout est fini
			if (resultat == TextToSpeech.SUCCESS)
			{
				pendingTasks.put(String.valueOf(idMessage), null);
			}
		}

		if (resultat != TextToSpeech.SUCCESS)
		{
			throw new MediaException(WDMSG.formatMessageNoArgs(messageKeys[0]));
		}

		return idMessage;
	}

	private static final TextToSpeech getEngine() throws MediaException
	{
		if (engine == null)
		{
			checkTtsInstalled();

			// Si la tache est terminée, mais que l'objet n'a pas été initilisé
			// une erreur s'est produite dans oninit
			EngineInitTask tacheAttendreInit = new EngineInitTask();
			try
			{
				tacheAttendreInit.waitFor(0, "", 0);

				if (engine != null)
				{
					// On récupère la Locale actuellement défini dans le moteur
					previousLocale = engine.getLanguage();

					// Taux de lecture
					engine.setSpeechRate(speechRate);

					// Locale en fonction du projet
					engine.setLanguage(currentLocale != null ? currentLocale : chooseLocale(engine));

					// Préparation de l'appel aux méthodes de callback
					WDProjet.getInstance().ajouterEcouteurProjet(new ProjectCloseListener());
					engine.setOnUtteranceCompletedListener(new UtteranceListener());
				}
			}
			catch (Exception e)
			{
				throw new MediaException(WDMSG.formatMessageNoArgs(messageKeys[11]), e.getMessage());
			}
		}
		return engine;
	}

	/**
	 * Méthode qui ajuste la locale en fonction des disponibilités
	 * 
	 * On essaie la locale du projet, puis la locale par défaut du système,
	 * puis l'anglais (UK), et enfin la locale initiale du moteur
	 * 
	 * @return la locale retenue
	 * @throws MediaException si aucune locale n'est disponible
	 */
	private static final Locale chooseLocale(TextToSpeech moteur) throws MediaException
	{
		int codePageProjet = CodePageMapper.getCodePageForName(String.valueOf(WDProjet.getInstance().getLangueCourante()));

		Locale candidate = CodePageMapper.getLocale(codePageProjet, 0);
		int resultat = moteur.isLanguageAvailable(candidate);

		// Si l'objet Locale est inutilisable, on essaie la suivante
		if (resultat < 0)
		{
			candidate = Locale.getDefault();
			resultat = moteur.isLanguageAvailable(candidate);
		}

		// Et encore une alternative avec la locale anglaise
		if (resultat < 0)
		{
			candidate = Locale.UK;
			resultat = moteur.isLanguageAvailable(candidate);
		}

		// Essaye avec la locale initiale du moteur
		if (resultat < 0)
		{
			candidate = previousLocale;

			// Si aucune n'est disponible, on déclenche une erreur
			if (candidate == null)
			{
				throw new MediaException(WDMSG.formatMessageNoArgs(messageKeys[10]), 2);
			}
		}

		return candidate;
	}

	/**
	 * Configure le moteur en fonction de la langue et de la vitesse.
	 * 
	 * @param p_codePageLocale identifiant de la locale
	 * @param p_vitesse vitesse entre 0 et 10
	 * 
	 * @throws MediaException : cas où la langue ne peut pas être assignée
	 */
	public final static void setLocaleAndRate(int p_codePageLocale, int p_vitesse) throws MediaException
	{
		int resultat = 0;

		if (p_codePageLocale == 0)
		{
			p_codePageLocale = CodePageMapper.getCodePageForName(String.valueOf(WDProjet.getInstance().getLangueCourante()));
		}

		TextToSpeech moteur = getEngine();

		// Vitesse android: entre 0.1 et 2
		speechRate = Math.max(0.1f, Math.min(2.0f, (float) p_vitesse * 2.0f / 10.0f));
		moteur.setSpeechRate(speechRate);

		// On change la voix en fonction de la langue
		Locale nouvelleLocale = CodePageMapper.getLocale(p_codePageLocale, 0);
		if (currentLocale == null || !nouvelleLocale.equals(currentLocale))
		{
			// La locale demandée est différente de la précédente
			currentLocale = nouvelleLocale;

			resultat = moteur.isLanguageAvailable(currentLocale);
			if (resultat < 0)
			{
				// Si la locale choisie par le projet n'est pas disponible
				// on sélectionne celle par défault
				currentLocale = chooseLocale(moteur);
			}

			moteur.setLanguage(currentLocale);
		}

		if (resultat < 0)
		{
			throw new MediaException(WDMSG.formatMessage(messageKeys[9], CodePageMapper.getLanguageLabel(p_codePageLocale, 0)), 1);
		}
	}

	/**
	 * Lancement de la lecture d'un texte contenu dans un fichier.
	 * 
	 * @param p_cheminFichier chemin du fichier contenant le texte
	 * @param p_attendreFinBlocante attendre la fin de la lecture
	 * @return identifiant du message
	 * @throws MediaException
	 */
	public final static int speakEncodedText(String p_cheminFichier, boolean p_attendreFinBlocante)
			throws MediaException
	{
		try
		{
			// Lecture du texte contenu dans le fichier
			ValueHolder<TextEncoding> lEncoding = new ValueHolder<TextEncoding>();
			byte[] buf = FileUtil.readFileBytes(p_cheminFichier, lEncoding);

			String texte;

			// Si l'encodage existe, on l'utilise, sinon on prend la locale par
			// défaut
			if (lEncoding.get() != null)
			{
				texte = Conversion.decodeBytes(buf, lEncoding.get().getCharsetName());
			}
			else
			{
				texte = Conversion.decodeBytes(buf, CodePageMapper.getCharsetName(0));
			}

			return speak(texte, p_attendreFinBlocante);
		}
		catch (Exception e)
		{
			if (e instanceof MediaException)
			{
				throw (MediaException) e;
			}
			throw new MediaException(e.getMessage());
		}
	}

	/**
	 * On ouvre une boite de dialogue à l'utilisateur pour lui dire qu'il manque
	 * le moteur
	 */
	private final static void checkTtsInstalled() throws MediaException
	{
		Activity activity = ActivityHolder.getActivity();

		// On vérifie si le moteur tts est installé via une intent
		// Et grace à un résultat de type 'startActivity'
		// Si ce n'est pas le cas, une exception est déclenchée
		BlockingTask tacheAttenteReponse = new ActivityCheckTask(activity);

		try
		{
			tacheAttenteReponse.waitFor(0, "", 0);
		}
		catch (Exception e)
		{
			WDErreurManager.throwWithStack(e.getMessage(), e.getStackTrace());
		}

		// On récupère le résultat de l'activité
		boolean aInstalle = (Boolean) tacheAttenteReponse.getResult();

		if (!aInstalle)
		{
			// On ouvre une boite de dialogue à l'utilisateur pour lui dire qu'il manque
			// le moteur
			DialogBackend moteur = DialogBackend.getInstance();

			String[] libChoix = 
			{ 
					WDMSG.formatLabelNoArgs(messageKeys[8]), 
					WDMSG.formatLabelNoArgs(messageKeys[7]) 
			};
			int[] valChoix = { 1, 0 };
			String message = WDMSG.formatLabelNoArgs(messageKeys[4]);

			int choix = moteur.afficherDialogueBoutons(message, null, libChoix, valChoix, 0, 1, 1, "");

			if (choix == 1)
			{
				// Si l'utilisateur accepte, on lance l'intent correspondante
				Intent intent = new Intent(messageKeys[6]);
				try
				{
					activity.startActivity(intent);
				}
				catch (ActivityNotFoundException e)
				{
					DebugLog.logError(messageKeys[5], e);
				}
			}

			String msg = WDMSG.formatMessageNoArgs(messageKeys[3]);

			throw new MediaException(msg, STATE_FAILED);
		}
	}

	public static final boolean isSpeaking()
	{
		return engine != null ? engine.isSpeaking() : false;
	}

	public static final void stopSpeaking()
	{
		if (null != engine)
		{
			engine.stop();
		}
	}

}
