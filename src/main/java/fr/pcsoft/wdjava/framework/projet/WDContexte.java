/*
 * Keeps the execution context of one run of the generated code: a stack of code frames (PCode), a
 * separate stack of iteration objects (IWDParcours), the WL function currently executing, the
 * error flags and a stop request that another thread can post. Callers push a frame with one of
 * the initPCode* methods and pop it with finPCode, so the most recent frame is always at index 0.
 * Queries such as getObjetEnCours, getNomPCode and getPileAppel read these frames to find the
 * current control, window or class instance and to build readable call-stack labels from the
 * messages table. A stop request set by demanderArretThread takes effect at the next WL function
 * or procedure entry, or when an asynchronous WL function ends.
 */
package fr.pcsoft.wdjava.framework.projet;

import fr.pcsoft.wdjava.framework.ActionFinPCode;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.exception.WDErreurNonFatale;
import fr.pcsoft.wdjava.framework.exception.WDErreurNonFataleHandler;
import fr.pcsoft.wdjava.framework.ihm.Controle;
import fr.pcsoft.wdjava.framework.ihm.Fenetre;
import fr.pcsoft.wdjava.framework.poo.ReflectionUtils;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.state.Releasable;
import fr.pcsoft.wdjava.framework.thread.ThreadControl;

import java.util.LinkedList;

/**
 * Implements Releasable: release() empties both stacks and drops the window and error references.
 */
public class WDContexte implements Releasable
{
	/**
	 * One frame of the call stack: a numeric type, the control whose code runs (may be null), an
	 * optional name, an error handler and an action to run when the frame is popped.
	 */
	public static class PCode
	{
		/**
		 * Separator placed between the fields in toString; computed once when the class is
		 * initialised.
		 */
		private static final String separateurPCode;

		static
		{
			// toDecodableChars hands decodeChars a fresh array from toCharArray, so the in-place
			// rewrite in decodeChars touches no shared data.
			char[] carsSep = toDecodableChars("");
			separateurPCode = decodeChars(carsSep);

		}

		/**
		 * Frames built here have no name, handler or end action; the initPCodeExec* methods fill
		 * nom afterwards.
		 */
		public PCode(int type, Controle objetAPCode)
		{
			super();
			this.type = type;
			this.objetAPCode = objetAPCode;
		}

		/**
		 * The initializer value 14 is always replaced, because the constructor assigns type after
		 * field initialisation.
		 */
		int type = 14;
		Controle objetAPCode = null;

		/**
		 * Set by activerGestionAutoErreurNonFatale on the top frame; read by
		 * executerTraitementErreurNonFatale.
		 */
		WDErreurNonFataleHandler gestionnaireErreur = null;

		/**
		 * Run by finPCode when this frame is popped; null means nothing to run.
		 */
		ActionFinPCode actionFin = null;

		/**
		 * Procedure, method or class name for frames pushed by the initPCodeExec* methods; null
		 * for frames from initPCode.
		 */
		String nom = null;

		// XOR decoding of the separator with this class's own key
		private static String decodeChars(char[] carsEnc)
		{
			// Each char is XORed in place with a key picked by index modulo 5, where position 4 of
			// each group of five keeps the default key; the argument array itself is modified,
			// then returned as an interned String.
			int i = 0;
			int max = carsEnc.length;
			char[] dec = carsEnc;
			while (max > i)
			{
				char c = dec[i];
				int valX = 0x58;
				switch (i % 5)
				{
					case 0 :
						valX = 0x20;
						break;
					case 1 :
						valX = 0x5E;
						break;
					case 2 :
						valX = 0x04;
						break;
					case 3 :
						valX = 0x21;
						break;
				}
				c ^= valX;
				dec[i] = c;
				i++;
			}
			return new String(dec).intern();
		}

		/**
		 * Only a one-character input gets an extra XOR on its single char before decodeChars;
		 * longer or empty inputs pass through unchanged.
		 */
		private static char[] toDecodableChars(String str)
		{
			char[] carsDec = str.toCharArray();
			if (carsDec.length == 1)
			{
				carsDec[0] ^= 0x58;
			}
			return carsDec;
		}

		public final int getId()
		{
			return type;
		}

		public Controle getObjetAPCode()
		{
			return objetAPCode;
		}

		/**
		 * Drops the object references so a popped frame holds no control, handler or action; type
		 * and nom stay as they are.
		 */
		public void release()
		{
			objetAPCode = null;
			gestionnaireErreur = null;
			actionFin = null;
		}

		public final void setId(int pType)
		{
			type = pType;
		}

		/**
		 * Builds "type, separator, control name, separator, nom"; a frame with no control
		 * contributes an empty middle part, and a null nom is appended as the text "null".
		 */
		@Override
		public String toString()
		{
			StringBuilder sDesc = new StringBuilder();
			sDesc.append(type);
			sDesc.append(separateurPCode);
			sDesc.append(objetAPCode != null ? objetAPCode._getNom() : "");
			sDesc.append(separateurPCode);
			sDesc.append(nom);
			return sDesc.toString();
		}
	}

	/**
	 * Small integer constants used as XOR keys and modulo in decodeChars and as handler codes in
	 * executerTraitementErreurNonFatale (five and six).
	 */
	private static final int VALEUR_DEUX = 2;

	private static final int VALEUR_TROIS = 3;

	private static final int VALEUR_QUATRE = 4;

	private static final int VALEUR_CINQ = 5;

	private static final int VALEUR_SIX = 6;

	private static final int VALEUR_UN = 1;

	private static final int VALEUR_ZERO = 0;

	/**
	 * Label table read by index in getMessagePCode, getNomPCodeElement, getPileAppel and the error
	 * paths; every entry is built once at class initialisation through decodeChars.
	 */
	private static final String[] messages = {
			decodeChars(toDecodableChars("")),
			decodeChars(toDecodableChars("")),
			decodeChars(toDecodableChars("")),
			decodeChars(toDecodableChars("")),
			decodeChars(toDecodableChars("")),
			decodeChars(toDecodableChars("")),
			decodeChars(toDecodableChars("")),
			decodeChars(toDecodableChars("")),
			decodeChars(toDecodableChars("")),
			decodeChars(toDecodableChars("")),
			decodeChars(toDecodableChars("")),
			decodeChars(toDecodableChars("")),
			decodeChars(toDecodableChars("")),
			decodeChars(toDecodableChars("")),
			decodeChars(toDecodableChars("")),
			decodeChars(toDecodableChars("")),
			decodeChars(toDecodableChars("")),
			decodeChars(toDecodableChars("")),
			decodeChars(toDecodableChars("")),
			decodeChars(toDecodableChars("")),
			decodeChars(toDecodableChars("")),
			decodeChars(toDecodableChars("")),
			decodeChars(toDecodableChars("")),
			decodeChars(toDecodableChars("")),
			decodeChars(toDecodableChars("")),
			decodeChars(toDecodableChars("")),
			decodeChars(toDecodableChars("")),
			decodeChars(toDecodableChars("")),
			decodeChars(toDecodableChars("")),
			decodeChars(toDecodableChars("")),
			decodeChars(toDecodableChars("")),
			decodeChars(toDecodableChars("")),
			decodeChars(toDecodableChars("")),
			decodeChars(toDecodableChars("")),
			decodeChars(toDecodableChars("")),
			decodeChars(toDecodableChars("")),
			decodeChars(toDecodableChars("")),
			decodeChars(toDecodableChars("")),
			decodeChars(toDecodableChars("")),
			decodeChars(toDecodableChars("")),
			decodeChars(toDecodableChars("")),
			decodeChars(toDecodableChars("")),
			decodeChars(toDecodableChars("")),
			decodeChars(toDecodableChars("")),
			decodeChars(toDecodableChars("")),
			decodeChars(toDecodableChars("")),
			decodeChars(toDecodableChars("")),
			decodeChars(toDecodableChars("")),
			decodeChars(toDecodableChars("")),
			decodeChars(toDecodableChars("")),
			decodeChars(toDecodableChars("")),
			decodeChars(toDecodableChars("")),
			decodeChars(toDecodableChars("")),
			decodeChars(toDecodableChars("")),
			decodeChars(toDecodableChars("")),
			decodeChars(toDecodableChars("")),
			decodeChars(toDecodableChars("")),
			decodeChars(toDecodableChars("")),
			decodeChars(toDecodableChars("")),
			decodeChars(toDecodableChars("")),
			decodeChars(toDecodableChars("")),
			decodeChars(toDecodableChars("")),
			decodeChars(toDecodableChars("")),
			decodeChars(toDecodableChars("")),
			decodeChars(toDecodableChars("")),
			decodeChars(toDecodableChars("")),
			decodeChars(toDecodableChars("")),
			decodeChars(toDecodableChars("")),
			decodeChars(toDecodableChars("")),
			decodeChars(toDecodableChars("")),
			decodeChars(toDecodableChars("")),
			decodeChars(toDecodableChars("")),
			decodeChars(toDecodableChars("")),
			decodeChars(toDecodableChars("")),
			decodeChars(toDecodableChars("")),
			decodeChars(toDecodableChars("")) };

	/**
	 * Finds the control a frame belongs to: the frame's own control, or else the first non-null
	 * control in older frames (higher indices). Example: stack [global procedure (null), click
	 * code of button B, window code of W] at posDepart 0 returns B; if every frame from posDepart
	 * on has a null control, returns null.
	 */
	private Controle trouverObjetDepuis(PCode pcode, int posDepart)
	{
		Controle objet = pcode.objetAPCode;
		if (objet == null)
		{
			int i = posDepart + 1;
			int max = pileCodes.size();
			while (objet == null && i < max)
			{
				objet = ((PCode) pileCodes.get(i)).objetAPCode;
				i++;
			}
		}
		return objet;
	}

	/**
	 * Builds the readable label of one frame: picks a message by frame type and formats it with
	 * the object's full name, or the project name when no object was found.
	 */
	private String getMessagePCode(PCode pcode, Controle objet)
	{
		String nomObjet = "";
		if (objet != null)
		{
			nomObjet = objet.getNomComplet().getString();
		} else
		{
			nomObjet = WDProjet.getInstance().getNom();
		}
		String infoPCode = "";
		// Several types share a message (5 and 13) and several yield an empty label (22 to 25, 28,
		// 29, 34); any type not listed also gives "".
		switch (pcode.type)
		{
			case 2 :
				infoPCode = WDMSG.formatLabel(messages[18], nomObjet);
				break;
			case 3 :
				infoPCode = WDMSG.formatLabel(messages[28], nomObjet);
				break;
			case 5 :
			case 13 :
				infoPCode = WDMSG.formatLabel(messages[13], nomObjet);
				break;
			case 9 :
				// Procedure and method frames label themselves with their stripped name instead of
				// the object name, since they may carry no control.
				infoPCode = WDMSG.formatLabel(messages[21], ReflectionUtils.stripMethodPrefix(pcode.nom));
				break;
			case 10 :
				infoPCode = WDMSG.formatLabel(messages[42], ReflectionUtils.stripMethodPrefix(pcode.nom));
				break;
			case 11 :
				infoPCode = WDMSG.formatLabel(messages[29], nomObjet);
				break;
			case 12 :
				infoPCode = WDMSG.formatLabel(messages[10], nomObjet);
				break;
			case 14 :
				infoPCode = WDMSG.formatLabel(messages[3], nomObjet);
				break;
			case 15 :
				infoPCode = WDMSG.formatLabel(messages[58], nomObjet);
				break;
			case 16 :
				infoPCode = WDMSG.formatLabel(messages[33], nomObjet);
				break;
			case 17 :
				infoPCode = WDMSG.formatLabel(messages[12], nomObjet);
				break;
			case 18 :
				infoPCode = WDMSG.formatLabel(messages[55], nomObjet);
				break;
			case 19 :
				infoPCode = WDMSG.formatLabel(messages[22], nomObjet);
				break;
			case 20 :
				infoPCode = WDMSG.formatLabel(messages[62], nomObjet);
				break;
			case 21 :
				infoPCode = WDMSG.formatLabel(messages[65], nomObjet);
				break;
			case 22 :
			case 23 :
			case 24 :
			case 25 :
				infoPCode = "";
				break;
			case 26 :
				infoPCode = WDMSG.formatLabel(messages[68], nomObjet);
				break;
			case 27 :
				infoPCode = WDMSG.formatLabel(messages[44], nomObjet);
				break;
			case 28 :
			case 29 :
				infoPCode = "";
				break;
			case 30 :
				infoPCode = WDMSG.formatLabel(messages[71], nomObjet);
				break;
			case 31 :
				infoPCode = WDMSG.formatLabel(messages[8], nomObjet);
				break;
			case 32 :
				infoPCode = WDMSG.formatLabel(messages[34], nomObjet);
				break;
			case 33 :
				infoPCode = WDMSG.formatLabel(messages[39], nomObjet);
				break;
			case 34 :
				infoPCode = "";
				break;
			case 35 :
				infoPCode = WDMSG.formatLabel(messages[23], nomObjet);
				break;
			case 36 :
				infoPCode = WDMSG.formatLabel(messages[14], nomObjet);
				break;
			case 101 :
				infoPCode = WDMSG.formatLabel(messages[47], nomObjet);
				break;
			case 102 :
				infoPCode = WDMSG.formatLabel(messages[46], nomObjet);
				break;
			case 116 :
				infoPCode = WDMSG.formatLabel(messages[70], nomObjet);
				break;
			case 117 :
				infoPCode = WDMSG.formatLabel(messages[48], nomObjet);
				break;
			case 118 :
				infoPCode = WDMSG.formatLabel(messages[7], nomObjet);
				break;
			case 120 :
				infoPCode = WDMSG.formatLabel(messages[19], nomObjet);
				break;
			case 124 :
				infoPCode = WDMSG.formatLabel(messages[60], nomObjet);
				break;
			case 175 :
				infoPCode = WDMSG.formatLabel(messages[69], nomObjet);
				break;
			case 176 :
				infoPCode = WDMSG.formatLabel(messages[15], nomObjet);
				break;
			case 220 :
				infoPCode = WDMSG.formatLabel(messages[35], nomObjet);
				break;
			case 221 :
				infoPCode = WDMSG.formatLabel(messages[50], nomObjet);
				break;
			case 1101 :
				infoPCode = WDMSG.formatLabel(messages[52], nomObjet);
				break;
			case 1102 :
				infoPCode = WDMSG.formatLabel(messages[57], nomObjet);
				break;
			case 1103 :
				infoPCode = WDMSG.formatLabel(messages[11], nomObjet);
				break;
			case 1104 :
				infoPCode = WDMSG.formatLabel(messages[40], nomObjet);
				break;
			case 1105 :
				infoPCode = WDMSG.formatLabel(messages[16], nomObjet);
				break;
			case 1106 :
				infoPCode = WDMSG.formatLabel(messages[61], nomObjet);
				break;
			case 1107 :
				infoPCode = WDMSG.formatLabel(messages[72], nomObjet);
				break;
			case 1108 :
				infoPCode = WDMSG.formatLabel(messages[26], nomObjet);
				break;
			case 1109 :
				infoPCode = WDMSG.formatLabel(messages[20], nomObjet);
				break;
			case 1110 :
				infoPCode = WDMSG.formatLabel(messages[27], nomObjet);
				break;
			case 1111 :
				infoPCode = WDMSG.formatLabel(messages[63], nomObjet);
				break;
			case 1112 :
				infoPCode = WDMSG.formatLabel(messages[43], nomObjet);
				break;
			case 1114 :
				infoPCode = WDMSG.formatLabel(messages[54], nomObjet);
				break;
			case 1115 :
				infoPCode = WDMSG.formatLabel(messages[38], nomObjet);
				break;
			case 1116 :
				infoPCode = WDMSG.formatLabel(messages[36], nomObjet);
				break;
			case 1117 :
				infoPCode = WDMSG.formatLabel(messages[17], nomObjet);
				break;
			case 1118 :
				infoPCode = WDMSG.formatLabel(messages[66], nomObjet);
				break;
			case 1119 :
				infoPCode = WDMSG.formatLabel(messages[51], ReflectionUtils.stripMethodPrefix(pcode.nom));
				break;
			case 1120 :
				infoPCode = WDMSG.formatLabel(messages[64], ReflectionUtils.stripMethodPrefix(pcode.nom));
				break;
			case 1121 :
				infoPCode = WDMSG.formatLabel(messages[45], ReflectionUtils.stripMethodPrefix(pcode.nom));
				break;
			case 1122 :
				infoPCode = WDMSG.formatLabel(messages[6], nomObjet);
				break;
			case 1123 :
				infoPCode = WDMSG.formatLabel(messages[24], nomObjet);
				break;
			case 1124 :
				infoPCode = WDMSG.formatLabel(messages[32], nomObjet);
				break;
			case 1125 :
				infoPCode = WDMSG.formatLabel(messages[75], nomObjet);
				break;
			case 1126 :
				infoPCode = WDMSG.formatLabel(messages[73], nomObjet);
				break;
			case 1127 :
				infoPCode = WDMSG.formatLabel(messages[41], nomObjet);
				break;
			case 1128 :
				infoPCode = WDMSG.formatLabel(messages[31], nomObjet);
				break;
			case 1129 :
				infoPCode = WDMSG.formatLabel(messages[74], nomObjet);
				break;
			case 1130 :
				infoPCode = WDMSG.formatLabel(messages[37], nomObjet);
				break;
			case 1132 :
				infoPCode = WDMSG.formatLabel(messages[59], nomObjet);
				break;
			case 1133 :
				infoPCode = WDMSG.formatLabel(messages[56], nomObjet);
				break;
			case 1134 :
				infoPCode = WDMSG.formatLabel(messages[25], nomObjet);
				break;
			case 1135 :
				infoPCode = WDMSG.formatLabel(messages[67], nomObjet);
				break;
			case 1136 :
				infoPCode = WDMSG.formatLabel(messages[49], nomObjet);
				break;
			case 1137 :
				infoPCode = WDMSG.formatLabel(messages[9], nomObjet);
				break;
			case 1138 :
				infoPCode = WDMSG.formatLabel(messages[30], nomObjet);
				break;
			case 1139 :
				infoPCode = WDMSG.formatLabel(messages[53], nomObjet);
				break;
			default :
				infoPCode = "";
				break;
		}
		return infoPCode;
	}

	/**
	 * Marks that an asynchronous WL function is running; cleared by libererAttente through
	 * finExecFoncWL.
	 */
	private final void marquerEnAttente()
	{
		enAttente = true;
	}

	/**
	 * Stops execution: with a null argument it acts on the calling thread. A thread that is not a
	 * ThreadControl ends the whole application through WDProjet; a ThreadControl is stopped by
	 * throwing ThreadDeath only when it is the calling thread.
	 */
	private final void arreterThreadCourant(Thread pThread)
	{
		if (pThread == null)
		{
			pThread = Thread.currentThread();
		}
		boolean aGererThread = pThread instanceof ThreadControl;
		if (!aGererThread)
		{
			WDProjet.getInstance().terminerApplication();
		} else
		{
			// For a ThreadControl other than the caller nothing happens here; that thread sees
			// arretDemande at its own next check.
			if (Thread.currentThread() == pThread)
			{
				throw new ThreadDeath();
			}
		}
	}

	/**
	 * Ends the waiting state; if a stop was requested meanwhile, the thread is stopped before the
	 * flag is cleared, so enAttente stays true when ThreadDeath is thrown.
	 */
	private final void libererAttente()
	{
		if (enAttente)
		{
			if (arretDemande)
			{
				arreterThreadCourant(null);
			}
			enAttente = false;
		}
	}


	/**
	 * These static accessors all delegate to the context returned by
	 * WDAppelContexte.getContexte().
	 */
	public static Controle getMaFenetre()
	{
		return (Controle) WDAppelContexte.getContexte().getFenetreEnCours();
	}

	/**
	 * Reports an error through WDErreurManager when no child window is being closed, that is when
	 * setFenetreFilleEnFermeture was not given one.
	 */
	public static final Controle getMaFenetreFille()
	{
		Fenetre fenetre = WDAppelContexte.getContexte().getFenetreFilleEnFermeture();
		if (fenetre == null)
		{
			WDErreurManager.throwError(new String[] { WDMSG.formatMessageNoArgs(messages[2]) });
		}
		return (Controle) fenetre;
	}

	public static WDObjet getMaSource()
	{
		return WDAppelContexte.getContexte().getSourceEnCours();
	}

	public static Controle getMoiMeme()
	{
		return WDAppelContexte.getContexte().getObjetEnCours();
	}

	public static Controle getMonParent()
	{
		return WDAppelContexte.getContexte().getParentEnCours();
	}

	// XOR decoding of the message keys
	private static String decodeChars(char[] carsEnc)
	{
		// Same in-place scheme as PCode.decodeChars, with the keys chosen by index modulo
		// VALEUR_CINQ and VALEUR_UN as the key for the fifth position.
		int i = 0;
		int max = carsEnc.length;
		char[] dec = carsEnc;
		while (max > i)
		{
			char c = dec[i];
			int valX = VALEUR_UN;
			switch (i % VALEUR_CINQ)
			{
				case 0 :
					valX = 0x51;
					break;
				case 1 :
					valX = 0x69;
					break;
				case VALEUR_DEUX :
					valX = 0x68;
					break;
				case VALEUR_TROIS :
					valX = 0x68;
					break;
			}
			c ^= valX;
			dec[i] = c;
			i++;
		}
		return new String(dec).intern();
	}

	private static char[] toDecodableChars(String str)

	{
		// toCharArray gives a new array, so decodeChars may overwrite it; one-char inputs are
		// first XORed with VALEUR_UN.
		char[] carsDec = str.toCharArray();
		if (carsDec.length == 1)
		{
			carsDec[0] ^= VALEUR_UN;
		}
		return carsDec;
	}

	/**
	 * Call stack of PCode frames, used as LIFO: addFirst pushes and removeFirst pops, so index 0
	 * is the frame now executing and higher indices are its callers.
	 */
	private LinkedList pileCodes = new LinkedList();

	/**
	 * Stack of iteration objects, created on the first empileParcours; null until then.
	 */
	private LinkedList pileParcours = null;

	/**
	 * Volatile because demanderArretThread reads it from another thread while the worker thread
	 * sets and clears it.
	 */
	private volatile boolean enAttente = false;

	/**
	 * Once set it is never cleared here; every later check on the worker thread stops it.
	 */
	private volatile boolean arretDemande = false;

	/**
	 * Message id of the WL function now running; the empty string means none, which
	 * isFonctionWLEnCours and getNomFonctionWLEnCours test.
	 */
	private String idFonctionWL = "";

	private boolean fonctionHFActive = false;

	private WDErreurNonFatale derniereErreurNonFatale = null;

	/**
	 * Read-and-optionally-clear flag; set by notifErreurNonFatale, reset at each notifExecFoncWL.
	 */
	private boolean erreurDetectee = false;

	private boolean appelPCodeActif = true;

	/**
	 * Child window being closed, returned by getMaFenetreFille.
	 */
	private Fenetre fenetreFilleEnFermeture = null;

	public WDContexte()
	{
		super();
	}

	/**
	 * Installs a FatalErrorHandler on the top frame only, replacing any handler already there;
	 * with an empty stack the call does nothing.
	 */
	public void activerGestionAutoErreurNonFatale(int niveauGA, Object erreur) throws WDErreurNonFatale
	{
		if (!pileCodes.isEmpty())
		{
			PCode pcodeEnCours = (PCode) pileCodes.getFirst();
			pcodeEnCours.gestionnaireErreur = new FatalErrorHandler(this, niveauGA, erreur, pcodeEnCours);
		}
	}

	/**
	 * Posts a stop request and, if the target is waiting in an asynchronous WL function, joins it.
	 * It returns true only when the join ended without interruption and, for a positive delay,
	 * before the delay ran out. Example: delay 500 with the thread still alive after 500 ms gives
	 * an elapsed time of at least 500, so false. When not waiting it returns false at once, but
	 * the request stays set.
	 */
	public final boolean demanderArretThread(int delaiAttente, Thread pThread)
	{
		boolean ok2return = false;
		arretDemande = true;
		if (enAttente)
		{
			long debutAtt = System.currentTimeMillis();
			try
			{
				// A negative delay waits with no limit; a delay of 0 also waits with no limit,
				// since Thread.join(0) does, and skips the elapsed-time test below.
				if (delaiAttente < 0)
				{
					pThread.join();
				} else
				{
					pThread.join(delaiAttente);
				}
			} catch (InterruptedException e)
			{
				return ok2return;
			}
			if (delaiAttente > 0)
			{
				long dureeAtt = System.currentTimeMillis() - debutAtt;
				if (dureeAtt >= delaiAttente)
				{
					return ok2return;
				}
			}
			ok2return = true;
		}
		return ok2return;
	}

	/**
	 * Pops the most recent iteration object, or returns null when the stack is empty or was never
	 * created.
	 */
	public IWDParcours depileParcours()
	{
		IWDParcours parcourCourant = null;
		if (pileParcours != null && !pileParcours.isEmpty())
		{
			parcourCourant = (IWDParcours) pileParcours.removeFirst();
		}
		return parcourCourant;
	}

	public final void desactiverAppelPCodes()
	{
		appelPCodeActif = false;
	}

	/**
	 * Pushes on the front, matching removeFirst in depileParcours and getFirst in getLastParcours.
	 */
	public void empileParcours(IWDParcours wdParcours)
	{
		if (pileParcours == null)
		{
			pileParcours = new LinkedList();
		}
		pileParcours.addFirst(wdParcours);
	}

	/**
	 * Attaches the action to the top frame, replacing any earlier one; with an empty stack it is
	 * dropped.
	 */
	public void enregistrerActionFinPCode(ActionFinPCode actionFinPCode)
	{
		if (!pileCodes.isEmpty())
		{
			((PCode) pileCodes.getFirst()).actionFin = actionFinPCode;
		}
	}

	/**
	 * Offers a non-fatal error to the handler of the frame at posDepartExec. Handlers with codes
	 * five or six get the stack level and, if they throw WDErreurNonFatale, the error is passed to
	 * the next older frame. Any other handler is called directly and whatever it throws
	 * propagates.
	 */
	public void executerTraitementErreurNonFatale(WDErreurNonFatale erreurNF, int posDepartExec)
	{
		if (posDepartExec < pileCodes.size())
		{
			PCode pcode = (PCode) pileCodes.get(posDepartExec);
			if (pcode.gestionnaireErreur == null)
			{
				return;
			}
			// A frame with no handler ends the search here; the error is not passed on to older
			// frames.
			if (pcode.gestionnaireErreur.getCode() == VALEUR_CINQ || pcode.gestionnaireErreur.getCode() == VALEUR_SIX)
			{
				try
				{
					erreurNF.setNiveauPile(posDepartExec);
					pcode.gestionnaireErreur.handleNonFatal(erreurNF);
				} catch (WDErreurNonFatale e)
				{
					// not handled at this level: try the next level of the call stack
					int posSuivante = posDepartExec + 1;
					// Recursion moves one frame older each time and stops at the bottom of the
					// stack.
					if (posSuivante < pileCodes.size())
					{
						executerTraitementErreurNonFatale(erreurNF, posSuivante);
					}
				}
				// The search started from the top frame rethrows the original error after the
				// chain was tried, whatever the result; deeper recursive calls just return. The
				// throw compiles without a throws clause, so WDErreurNonFatale is unchecked.
				if (posDepartExec == 0)
				{
					throw erreurNF;
				}
				return;
			}
			pcode.gestionnaireErreur.handleNonFatal(erreurNF);
		}
	}

	/**
	 * Closes the state opened by notifExecFoncWL and may stop the thread through libererAttente.
	 */
	public void finExecFoncWL()
	{
		idFonctionWL = "";
		fonctionHFActive = false;
		libererAttente();
	}

	/**
	 * Pops the top frame; the end action must run before release(), which sets actionFin to null.
	 * An empty stack is ignored.
	 */
	public void finPCode()
	{
		if (!pileCodes.isEmpty())
		{
			PCode pcodeFini = (PCode) pileCodes.removeFirst();
			if (pcodeFini.actionFin != null)
			{
				pcodeFini.actionFin.executer();
			}

			pcodeFini.release();
		}

	}

	public final WDErreurNonFatale getDerniereErreurNonFatale()
	{
		return derniereErreurNonFatale;
	}

	/**
	 * Returns the current object if it is a window, otherwise its parent window; the cast to T is
	 * unchecked, so a wrong T fails at the caller.
	 */
	public <T extends Fenetre> T getFenetreEnCours()
	{
		T objetfenetre = null;
		Controle objet = getObjetEnCours();
		if (objet == null)
		{
			objetfenetre = null;
		} else if (objet.isFenetre())
		{
			objetfenetre = (T) objet;
		} else
		{
			objetfenetre = (T) objet.getFenetreMere();
		}
		return objetfenetre;
	}

	public final Fenetre getFenetreFilleEnFermeture()
	{
		return fenetreFilleEnFermeture;
	}

	public final String getIdFonctionWLEnCours()
	{
		return idFonctionWL;
	}

	/**
	 * Only PCodeClasse frames carry an instance, and only the top frame is checked, so a plain
	 * PCode on top gives null even if a method frame lies below.
	 */
	public WDObjet getInstanceEnCours()
	{
		if (!pileCodes.isEmpty())
		{
			PCode pcodeEnCours = (PCode) pileCodes.getFirst();
			if (pcodeEnCours instanceof PCodeClasse)
			{
				PCodeClasse pcodeClasse = (PCodeClasse) pcodeEnCours;
				return pcodeClasse.instance;
			}
		}
		return null;
	}

	public PCode getLastPCode()
	{
		PCode derPCode = null;
		if (!pileCodes.isEmpty())
		{
			derPCode = (PCode) pileCodes.getFirst();
		}
		return derPCode;
	}

	public IWDParcours getLastParcours()
	{
		IWDParcours parcourCourant = null;
		if (pileParcours != null && !pileParcours.isEmpty())
		{
			parcourCourant = (IWDParcours) pileParcours.getFirst();
		}
		return parcourCourant;
	}

	/**
	 * Same top-frame-only rule as getInstanceEnCours, with "" instead of null.
	 */
	public String getNomClasseWLEnCours()
	{
		if (!pileCodes.isEmpty())
		{
			PCode pcodeEnCours = (PCode) pileCodes.getFirst();
			if (pcodeEnCours instanceof PCodeClasse)
			{
				PCodeClasse pcodeClasse = (PCodeClasse) pcodeEnCours;
				return pcodeClasse.nomClasse;
			}
		}
		return "";
	}

	public String getNomFonctionWLEnCours()
	{
		String nomFoncWL = "";
		if (!idFonctionWL.equals(""))
		{
			nomFoncWL = WDMSG.getTitle(idFonctionWL);
		}
		return nomFoncWL;
	}

	/**
	 * With an empty stack the label is the same message as frame type 14 formatted with the
	 * project name; otherwise it matches getNomPCode(0).
	 */
	public String getNomLastPCode()
	{
		String nomPCode = null;
		PCode pcode = getLastPCode();
		if (pcode == null)
		{
			nomPCode = WDMSG.formatLabel(messages[3], WDProjet.getInstance().getNom());
		} else
		{
			nomPCode = getMessagePCode(pcode, getObjetEnCours());
		}
		return nomPCode;
	}

	/**
	 * A negative position is treated as 0; a position past the bottom gives "".
	 */
	public String getNomPCode(int pos)
	{
		int curPos = Math.max(0, pos);
		String nomPCode;
		if (curPos < pileCodes.size())
		{
			PCode pcode = (PCode) pileCodes.get(curPos);
			nomPCode = getMessagePCode(pcode, trouverObjetDepuis(pcode, curPos));
		} else
		{
			nomPCode = "";
		}
		return nomPCode;
	}

	/**
	 * Returns the bare element name of a frame: procedure and method names are stripped,
	 * constructor and destructor frames keep the raw class name plus a suffix label, and other
	 * frames use the object's full name or the project name.
	 */
	public String getNomPCodeElement(int pos)
	{
		int curPos = Math.max(0, pos);
		String nomElement;
		if (curPos < pileCodes.size())
		{
			PCode pcode = (PCode) pileCodes.get(curPos);
			switch (pcode.type)
			{
				case 9 :
				case 10 :
					nomElement = ReflectionUtils.stripMethodPrefix(pcode.nom);
					break;
				case 1119 :
					nomElement = ReflectionUtils.stripMethodPrefix(pcode.nom);
					break;
				case 1120 :
					nomElement = pcode.nom + ""
							+ WDMSG.formatLabelNoArgs(messages[4]);
					break;
				case 1121 :
					nomElement = pcode.nom + ""
							+ WDMSG.formatLabelNoArgs(messages[5]);
					break;
				default :
					Controle objetTarget = trouverObjetDepuis(pcode, curPos);
					if (objetTarget != null)
					{
						nomElement = objetTarget.getNomComplet().getString();
					} else
					{
						nomElement = WDProjet.getInstance().getNom();
					}
					break;
			}
		} else
		{
			nomElement = "";
		}
		return nomElement;
	}

	/**
	 * Searches from the top frame down, so code running without its own control (a global
	 * procedure, say) reports the control of the nearest caller that has one.
	 */
	public Controle getObjetEnCours()
	{
		Controle objetEnCours = null;
		if (!pileCodes.isEmpty())
		{
			PCode dernierPile = (PCode) pileCodes.getFirst();
			objetEnCours = trouverObjetDepuis(dernierPile, 0);
		}
		return objetEnCours;
	}

	/**
	 * Reports a message through WDErreurManager when no frame carries a control.
	 */
	public Controle getParentEnCours()
	{
		Controle objetEnCours = getObjetEnCours();
		if (objetEnCours == null)
		{
			WDErreurManager.throwMessage(WDMSG.formatMessageNoArgs(messages[0]));
		}
		return objetEnCours.getMonParent();
	}

	/**
	 * Joins the labels from the current frame (index 0) down to the oldest, with messages[1]
	 * between two labels and none at either end; an empty stack gives "".
	 */
	public String getPileAppel()
	{
		StringBuffer pileAppel = new StringBuffer();
		int max = pileCodes.size();
		for (int i = 0; i < max; i++)
		{
			if (i > 0)
			{
				pileAppel.append(messages[1]);
			}
			pileAppel.append(getNomPCode(i));
		}
		return pileAppel.toString();
	}

	public WDObjet getSourceEnCours()
	{
		Controle objetEnCours = getObjetEnCours();
		if (objetEnCours == null)
		{
			WDErreurManager.throwMessage(WDMSG.formatMessageNoArgs(messages[0]));
		}
		return objetEnCours.getMaSource();
	}

	public int getTaillePileAppel()
	{
		return pileCodes.size();
	}

	/**
	 * Pushes without checking arretDemande, unlike the procedure and method variants.
	 */
	public void initPCode(int id, Controle ctrlCible)
	{
		PCode nouvPCode = new PCode(id, ctrlCible);
		pileCodes.addFirst(nouvPCode);
	}

	/**
	 * Constructor and destructor frames have no control; the class name goes into both nom and
	 * nomClasse, and these entries do not check for a stop request.
	 */
	public void initPCodeExecConstructeurClasse(String nomClasse, WDObjet objet)
	{
		PCodeClasse nouvPCode = new PCodeClasse(1120, null);
		nouvPCode.nom = nomClasse;
		nouvPCode.instance = objet;
		nouvPCode.nomClasse = nomClasse;
		pileCodes.addFirst(nouvPCode);
	}

	public void initPCodeExecDestructeurClasse(String nomClasse, WDObjet objet)
	{
		PCodeClasse nouvPCode = new PCodeClasse(1121, null);
		nouvPCode.nom = nomClasse;
		nouvPCode.instance = objet;
		nouvPCode.nomClasse = nomClasse;
		pileCodes.addFirst(nouvPCode);
	}

	/**
	 * Checks the stop request before pushing, so a stopped thread never enters the method.
	 */
	public void initPCodeExecMethodeClasse(String nomMethode, WDObjet objet, String nomClasse)
	{
		if (arretDemande)
		{
			arreterThreadCourant(null);
		}
		PCodeClasse nouvPCode = new PCodeClasse(1119, null);
		nouvPCode.nom = nomMethode;
		nouvPCode.instance = objet;
		nouvPCode.nomClasse = nomClasse;
		pileCodes.addFirst(nouvPCode);
	}

	public void initPCodeExecProcGlobale(String nomProc)
	{
		if (arretDemande)
		{
			arreterThreadCourant(null);
		}
		PCode nouvPCode = new PCode(9, null);
		nouvPCode.nom = nomProc;
		pileCodes.addFirst(nouvPCode);
	}

	public void initPCodeExecProcLocale(String nomProc, Controle ctrlCible)
	{
		if (arretDemande)
		{
			arreterThreadCourant(null);
		}
		PCode nouvPCode = new PCode(10, ctrlCible);
		nouvPCode.nom = nomProc;
		pileCodes.addFirst(nouvPCode);
	}

	public final boolean isAppelPCodeActif()
	{
		return appelPCodeActif;
	}

	/**
	 * Returns the flag and, when modeEcriture is true, clears it, so a second call with true
	 * returns false.
	 */
	public final boolean isErreurDetectee(boolean modeEcriture)
	{
		boolean erreur = erreurDetectee;
		if (modeEcriture)
		{
			erreurDetectee = false;
		}
		return erreur;
	}

	/**
	 * Only the top frame counts, and the control is compared by identity, not with equals.
	 */
	public boolean isExecPCode(int id, Controle ctrlCible)
	{
		boolean ok2return = false;
		if (!pileCodes.isEmpty())
		{
			PCode dernierCode = (PCode) pileCodes.getFirst();
			ok2return = (dernierCode.type == id && dernierCode.objetAPCode == ctrlCible);
		}
		return ok2return;
	}

	public boolean isExecPCodeInitProjet()
	{
		return pileCodes.isEmpty();
	}

	public final boolean isFonctionHFEnCours()
	{
		return fonctionHFActive;
	}

	public final boolean isFonctionWLEnCours()
	{
		return !idFonctionWL.equals("");
	}

	/**
	 * Scans every frame from the top; a null controle matches any frame of that type, otherwise
	 * the control must be the same object.
	 */
	public final boolean isPCodeEnCours(int typePCode, Controle controle)
	{
		boolean ok2return = false;
		if (!pileCodes.isEmpty())
		{
			int max = pileCodes.size();
			int i = 0;
			PCode pcode;
			while (i < max)
			{
				pcode = (PCode) pileCodes.get(i);
				if (pcode.type == typePCode)
				{
					if (controle == null || pcode.objetAPCode == controle)
					{
						return true;
					}
				}
				i++;
			}
		}
		return ok2return;
	}

	/**
	 * Records the error in this context and in the shared ErreurDetectee flag and
	 * NonFatalErrorState, so both show the error until the next notifExecFoncWL.
	 */
	public final void notifErreurNonFatale(WDErreurNonFatale erreurOuex)
	{
		derniereErreurNonFatale = erreurOuex;
		erreurDetectee = true;
		WDObjet.ErreurDetectee.setValeur(true);
		fr.pcsoft.wdjava.framework.exception.NonFatalErrorState.setMessageErreur(erreurOuex.getMessage());
	}

	/**
	 * Entry point of a WL function: a pending stop request is applied first, then both error flags
	 * are reset. An asynchronous call marks the context as waiting so demanderArretThread will
	 * join it.
	 */
	public void notifExecFoncWL(String idFonction, boolean asyncExec, boolean foncHFActive)
	{
		if (arretDemande)
		{
			arreterThreadCourant(null);
		}
		idFonctionWL = idFonction;
		erreurDetectee = false;
		WDObjet.ErreurDetectee.setValeur(false);
		fonctionHFActive = foncHFActive;
		if (asyncExec)
		{
			marquerEnAttente();
		}
	}

	/**
	 * Releases each frame and each non-null iteration object, then nulls both stacks; later calls
	 * that use pileCodes find it null.
	 */
	@Override
	public void release()
	{
		if (pileCodes != null)
		{
			for (PCode pcode : (LinkedList<PCode>) pileCodes)
			{
				pcode.release();
			}
			pileCodes.clear();
			pileCodes = null;
		}
		if (pileParcours != null)
		{
			for (IWDParcours parcours : (LinkedList<IWDParcours>) pileParcours)
			{
				if (parcours != null)
				{
					parcours.release();
				}

			}
			pileParcours.clear();
			pileParcours = null;
		}
		derniereErreurNonFatale = null;
		fenetreFilleEnFermeture = null;
	}

	/**
	 * Passing null clears the window, after which getMaFenetreFille reports an error.
	 */
	public final void setFenetreFilleEnFermeture(Fenetre controle)
	{
		fenetreFilleEnFermeture = controle;
	}

}
