package fr.pcsoft.wdjava.framework.exception;

import fr.pcsoft.wdjava.framework.conversion.StringHelper;
import fr.pcsoft.wdjava.framework.debug.DebugLog;
import fr.pcsoft.wdjava.framework.dialogue.DialogBackend;
import fr.pcsoft.wdjava.framework.hf.EnvironnementHF;
import fr.pcsoft.wdjava.framework.ihm.Controle;
import fr.pcsoft.wdjava.framework.ihm.Fenetre;
import fr.pcsoft.wdjava.framework.conversion.Conversion;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.InvocationTargetException;

/**
 * Gestion des erreurs.
 */
public class WDErreurManager {
	private final static String[] messages;
	static {
		messages =  new String[18];
		messages[0]=decryptString(prepareChars(""));
		messages[1]=decryptString(prepareChars(""));
		messages[2]=decryptString(prepareChars(""));
		messages[3]=decryptString(prepareChars(""));
		messages[4]=decryptString(prepareChars(""));
		messages[5]=decryptString(prepareChars(""));
		messages[6]=decryptString(prepareChars(""));
		messages[7]=decryptString(prepareChars(""));
		messages[8]=decryptString(prepareChars(""));
		messages[9]=decryptString(prepareChars(""));
		messages[10]=decryptString(prepareChars(""));
		messages[11]=decryptString(prepareChars(""));
		messages[12]=decryptString(prepareChars(""));
		messages[13]=decryptString(prepareChars(""));
		messages[14]=decryptString(prepareChars(""));
		messages[15]=decryptString(prepareChars(""));
		messages[16]=decryptString(prepareChars(""));
		messages[17]=decryptString(prepareChars(""));
	}

	/**
	 * Formatage des informations de la dernière erreur non fatale.
	 * 
	 * @param parModeRecuperation Mode de récupération : 0 (code), 1 (message et détail), 2 (message),
	 * 4 (message traduit), 17 (détail), 19 (informations complètes).
	 * @return La chaine formatée avec les informations de la dernière erreur non fatale.
	 */
	public final static String formatDerniereErreur(final WDContexte pContexte, final int parModeRecuperation) {
		WDErreurNonFatale lErreurNonFatale = pContexte.getDerniereErreurNonFatale();
		if (lErreurNonFatale==null) {
			lErreurNonFatale = new WDErreurNonFatale("","");
		}
		
		StringBuffer lBufChaine = new StringBuffer("");
		if (parModeRecuperation==19) {
			if (lErreurNonFatale.isHFFlag()) {
				// Recherche du message centralisé
				EnvironnementHF lEnvHF = WDAppelContexte.getContexte(EnvironnementHF.class);
				return lEnvHF.getMessage(1089);
			}

			lBufChaine.append(messages[10]).append(WDMSG.formatLabelNoArgs(messages[12])).append(messages[4]);
			lBufChaine.append(lErreurNonFatale.getMessageTraduit()).append(messages[6]);
			lBufChaine.append(messages[10]).append(WDMSG.formatLabelNoArgs(messages[14])).append("\n");
			if (!lErreurNonFatale.getDetails().equals("")) {
				lBufChaine.append(messages[10]);
				lBufChaine.append(WDMSG.formatLabelNoArgs(messages[5]));
				lBufChaine.append(messages[7]);
				lBufChaine.append(lErreurNonFatale.getDetails()).append("\n");
			}
			else {
				lBufChaine.append(messages[10]).append(WDMSG.formatLabelNoArgs(messages[13])).append("\n");
			}
			lBufChaine.append(messages[10]).append(WDMSG.formatLabelNoArgs(messages[9]));
			lBufChaine.append(messages[8]).append(lErreurNonFatale.getMessage()).append("\n");
		}
		else if (parModeRecuperation==2) {
			lBufChaine.append(lErreurNonFatale.getMessage());
		}
		else if (parModeRecuperation==17) {
			lBufChaine.append(lErreurNonFatale.getDetails());
		}
		else if (parModeRecuperation==4) {
			lBufChaine.append(lErreurNonFatale.getMessageTraduit());
		}
		else if (parModeRecuperation==0) {
			lBufChaine.append(lErreurNonFatale.getCode());
		}
		else if (parModeRecuperation==1) {
			String lszMessage = lErreurNonFatale.getMessage();
			if (lszMessage==null) {
				lszMessage = "";
			}
			lBufChaine.append(lszMessage);
			if (!lErreurNonFatale.getDetails().equals("")) {
				lBufChaine.append("\n").append(WDMSG.formatLabelNoArgs(messages[11])).append(messages[1]);
				lBufChaine.append(lErreurNonFatale.getDetails());
			}
		}

		return lBufChaine.toString();
	}

	/**
	 * Déclenche une WDException construite à partir des paramètres et d'un code d'erreur.
	 * 
	 * @param p_code Code de l'erreur.
	 * @param p_params Paramètres du message.
	 */
	public final static void throwError(final int p_code, final String... p_params) {
		DebugLog.logMessage(p_params.length > 0, messages[0]);
		
		throw new WDException(StringHelper.toMessage(p_params), p_code);
	}

	/**
	 * Si la pile d'appel contient plus d'un niveau, l'exception est relancée ; sinon elle est affichée.
	 */
	private static final void handleWDException(final WDException p_exception) {
		if (WDAppelContexte.getContexte().getTaillePileAppel() > 1) {
			throw p_exception;
		}
		
		p_exception.afficher();
	}

	/**
	 * Déclenche une WDException à partir de l'erreur passée.
	 * 
	 * @param p_exception L'erreur à convertir.
	 */
	public static final void rethrowCoded(final BaseError p_exception) {
		throw new WDException(p_exception.getMessage(), p_exception.getDetail(), p_exception.getCodeErreur(), true);
	}

	/**
	 * <i>Déclenche une erreur non fatale.</i><br>
	 * 
	 * @param pContexte Contexte en cours.
	 * @param parMessage String Message signalé par l'erreur.
	 */
	public static void notifierErreurNonFatale(WDContexte pContexte, final String parMessage) {
		WDErreurNonFatale lErreurNonFatale = new WDErreurNonFatale(parMessage, pContexte.getIdFonctionWLEnCours());
		pContexte.notifErreurNonFatale(lErreurNonFatale);
		pContexte.executerTraitementErreurNonFatale(lErreurNonFatale, 0);
	}

	/**
	 * <i>Déclenche une erreur non fatale.</i><br>
	 * 
	 * @param pContexte Contexte en cours.
	 * @param parMessage String Message signalé par l'erreur.
	 * @param parCode int Numéro signalé pour l'erreur.
	 */
	public static void notifierErreurNonFatale(WDContexte pContexte,final String parMessage, final int parCode) {
		WDErreurNonFatale lErreurNonFatale = new WDErreurNonFatale(parMessage, pContexte.getIdFonctionWLEnCours(), parCode);
		pContexte.notifErreurNonFatale(lErreurNonFatale);
		pContexte.executerTraitementErreurNonFatale(lErreurNonFatale, 0);
	}

	/**
	 * <i>Déclenche une erreur non fatale.</i><br>
	 * 
	 * @param pContexte Contexte en cours.
	 * @param parMessage String Message signalé par l'erreur.
	 * @param parDetail String Détail fourni à l'erreur.
	 */
	public static void notifierErreurNonFatale(WDContexte pContexte,final String parMessage, final String parDetail) {
		WDErreurNonFatale lErreurNonFatale = new WDErreurNonFatale(parMessage, pContexte.getIdFonctionWLEnCours(), parDetail);
		pContexte.notifErreurNonFatale(lErreurNonFatale);
		pContexte.executerTraitementErreurNonFatale(lErreurNonFatale, 0);
	}

	/**
	 * Emission d'une erreur non fatale. Elle sera mémorisée dans la dernière erreur non fatale et le gestionnaire d'erreur de la
	 * procédure en cours sera appelé si besoin.
	 * 
	 * @param parMessage Message de l'erreur.
	 * @param parModePageEnCours <code>true</code> si l'erreur ne doit être émise que pendant une fonction HF, <code>false</code> sinon.
	 */
	public static void notifierErreurNonFatale(WDContexte pContexte,final String parMessage, final boolean parModePageEnCours) {
		if (parModePageEnCours) {
			if (!pContexte.isFonctionHFEnCours()) {
				// Aucune fonction HF en cours : rien à signaler
				return;
			}
		}

		WDErreurNonFatale lErreurNonFatale = new WDErreurNonFatale(parMessage, pContexte.getIdFonctionWLEnCours(), null, parModePageEnCours);
		pContexte.notifErreurNonFatale(lErreurNonFatale);

		pContexte.executerTraitementErreurNonFatale(lErreurNonFatale, 0);
	}

	/**
	 * Déclenche une erreur à partir d'une exception Java.
	 * @param e Exception
	 */
	public static void afficherErreur(Exception e) {
		throwMessage(WDMSG.formatMessageNoArgs(messages[3]) + "\n" + e.getMessage());
	}

	/** Signale une erreur non fatale : ErreurDetectee et traitement d'erreur non fatale du contexte. */
	public static void signalerErreur(final String parMessage) {
		NonFatalErrorState.signalerErreur(parMessage);
	}

	/**
	 * Déclenche l'envoi d'un message d'erreur.
	 * 
	 * @param parMessage Message à afficher.
	 */
	public static void throwMessage(final String parMessage) {
		throw new WDException(parMessage);
	}

	/**
	 * Déclenche l'envoi d'un message d'erreur.
	 * 
	 * @param p_msgEmis Message à afficher.
	 * @param parMessageNatif Message d'erreur natif.
	 */
	public static void throwError(final String p_msgEmis,final String parMessageNatif) throws WDException {
		throw new WDException(p_msgEmis, parMessageNatif, true);
	}

	/**
	 * Déclenche l'envoi d'un message d'erreur.
	 * 
	 * @param p_msgEmis Message à afficher.
	 * @param parMessageNatif Message d'erreur natif.
	 * @param pCodeErreur Code de l'erreur
	 */
	public static void throwError(final String p_msgEmis,final String parMessageNatif, final int pCodeErreur) throws WDException {
		throw new WDException(p_msgEmis, parMessageNatif,pCodeErreur ,true);
	}

	/**
	 * Déclenche l'envoi d'un message d'erreur.
	 * 
	 * @param p_msgEmis Message à afficher.
	 * @param parMessageNatif Message d'erreur natif.
	 * @param parFileDetail Detail du message d'erreur natif.
	 */
	public static void throwError(final String p_msgEmis,final String parMessageNatif, final String parFileDetail) throws WDException {
		throw new WDException(p_msgEmis, parMessageNatif, parFileDetail, true);
	}

	/**
	 * Déclenche l'envoi d'un message d'erreur.
	 * 
	 * @param p_msgEmis Message à afficher.
	 * @param parMessageNatif Message d'erreur natif.
	 * @param parFileDetail Detail du message d'erreur natif.
	 * @param pCodeErreur Code de l'erreur
	 */
	public static void throwError(final String p_msgEmis,final String parMessageNatif, final String parFileDetail, final int pCodeErreur) throws WDException {
		throw new WDException(p_msgEmis, parMessageNatif, parFileDetail, pCodeErreur, true);
	}

	/**
	 * Affiche un message d'erreur avec sa pile d'appel.
	 * 
	 * @param parMessageNatif : Message d'erreur natif.
	 * @param pStackTrace Pile d'appel
	 */
	public static void throwWithStack(final String parMessageNatif, StackTraceElement[] pStackTrace) {
		String lStrMessage = new StringBuilder(WDMSG.formatMessageNoArgs(messages[15]))
			.append("\n")
			.append(parMessageNatif)
			.toString();
		DebugLog.logStackTrace(lStrMessage, pStackTrace);
		// L'exception est affichée, pas déclenchée
		new WDException(lStrMessage, pStackTrace).afficher();
	}

    /**
    * Déclenche une WDException construite à partir des paramètres.
    *
    * @param p_msg Message natif.
    * @param p_params Paramètres du message.
    */
	public final static void throwError(final String p_msg, final String... p_params) {
		DebugLog.logMessage(p_params.length > 0, messages[0]);

		throw new WDException(StringHelper.toMessage(p_params), p_msg, true);
	}

	/**
	 * Traite une exception selon son type.
	 * @param p_exception Throwable pour générer la fenêtre d'erreur et arrêter le traitement suivant le contexte.
	 */
	public static final void handleThrowable(final Throwable p_exception) {
		if (p_exception instanceof WDException) {
			handleWDException((WDException) p_exception);
		}
		else if (p_exception instanceof PCodeException) {
			final WDContexte lContexte = WDAppelContexte.getContexte();
			// Avec un seul niveau de pile, l'exception n'est pas relancée
			boolean lExceptionGestionSortie = false;
			if (lContexte.getTaillePileAppel() > 1) {
				final WDContexte.PCode lPCodeFenetreEnCours = lContexte.getLastPCode();
				final Controle lFenetreEnCours = lPCodeFenetreEnCours != null ? lPCodeFenetreEnCours.getObjetAPCode() : null;

				final Controle lFenetreExceptionPCode = ((PCodeException)p_exception).getControle();
				lExceptionGestionSortie = lFenetreEnCours == null || lFenetreEnCours == lFenetreExceptionPCode;
				if (lFenetreEnCours != null && lFenetreEnCours != lFenetreExceptionPCode) {
					final Fenetre lFenetreMere = lFenetreEnCours.getFenetreMere();
					lExceptionGestionSortie = lFenetreMere == lFenetreExceptionPCode ||
							// Si la fenêtre est libérée
							lFenetreEnCours.isReleased();
				}
			}

			if (lExceptionGestionSortie) {
				throw (PCodeException)p_exception;
			}
		}
		else if (p_exception instanceof FocusError) {
			((FocusError)p_exception).restoreFocus();
			((FocusError)p_exception).clearControl();
		}
		else if (p_exception instanceof InvocationTargetException) {
			handleThrowable(((InvocationTargetException) p_exception).getTargetException());
		}
		else {
			if (p_exception.getCause() != null) {
				// Si la cause de l'exception est une WDException alors on la traite
				if (p_exception.getCause() instanceof WDException) {
					handleWDException((WDException)p_exception.getCause());
				}
			}

			String lStrNomException = p_exception.getClass().getName();
			// Message de l'exception transmise si elle existe sinon le nom de l'exception
			throwWithStack(p_exception.getMessage() == null ? lStrNomException : messages[1] + p_exception.getMessage(), p_exception.getStackTrace());
		}
	}

	/**
	 * Déclenche une WDException construite à partir des paramètres, avec le code 0.
	 * 
	 * @param p_params Paramètres du message.
	 */
	public final static void throwError(final String... p_params) {
		throwError(0, p_params);
	}

	/**
	 * Déclenche une erreur à partir d'une WDException.
	 * 
	 * @param p_erreur Exception à signaler.
	 */
	public static void afficherErreurWD(final WDException p_erreur) {
		throwMessage(WDMSG.formatMessageNoArgs(messages[2])+"\n"+p_erreur.getMessage());
	}

	/**
	 * <i>Déclenche une erreur fatale.</i><br>
	 * Signale une erreur avec pile et enclenche l'interruption de l'exécution (comme toute erreur fatale).
	 * 
	 * @param parMessage Message natif de l'erreur.
	 * @param pStackTrace Pile d'appel
	 */
	public static void throwWithStack2(final String parMessage, StackTraceElement[] pStackTrace) {
		throw new WDException(parMessage, pStackTrace);
	}

	/**
	 * Écrit le message d'erreur dans le fichier d'erreur du projet s'il existe puis termine l'application ;
	 * sinon affiche le message dans un dialogue.
	 * 
	 * @param pStrNomFichier : Message d'erreur.
	 */
	public static void erreurGeneration(String pStrNomFichier) {
		WDContexte lContexte = WDAppelContexte.getContexte();
		File fErrWL = WDProjet.getInstance().getFichierErrWL();
		if (fErrWL != null) {
			try {
				FileOutputStream lFOS = new FileOutputStream(fErrWL);
				lFOS.write(Conversion.encodeWithCharset(pStrNomFichier));
				lFOS.close();
				WDProjet.getInstance().terminerApplication();
			}
			catch (Exception ex) {
			}
		}
		else {
			Fenetre lFenetre = lContexte.getFenetreEnCours();
			if (lFenetre == null || !lFenetre.getNomFenetre().equals(messages[17])) {
				if (DialogBackend.getInstance().afficherDialogue(
					2,
					WDMSG.formatLabel(
						messages[16],
						pStrNomFichier),
					new String[] {},
					1) == 0) {
					WDProjet.getInstance().terminerApplication();
				}
			}
		}
	}

	/**
	 * Décrypte une chaine de caractères
	 * @param p_message Chaine "cryptée" à décrypter
	 * @return Chaine décryptée.
	 */
	private static String decryptString(final char[] p_message) {
		final int lSize = p_message.length;

		for (int i=0; i<lSize; i++) {
			final char c = p_message[i];
			switch (i % 5) {
				case 0 : p_message[i] = (char)(c ^ (char)1); break;
				case 1 : p_message[i] = (char)(c ^ (char)58); break;
				case 2 : p_message[i] = (char)(c ^ (char)30); break;
				case 3 : p_message[i] = (char)(c ^ (char)60); break;
				case 4 : p_message[i] = (char)(c ^ (char)59); break;
			}
		}

		return new String(p_message).intern();
	}

	/**
	 * Préparation des caractères : si le message a moins de deux caractères, le premier caractère est modifié.
	 * @param p_message Chaine qui sera "cryptée".
	 * @return Caractères mis en forme.
	 */
	private static char[] prepareChars(final String p_message) {
		final char[] lChars = p_message.toCharArray();
		if (lChars.length == 1) {
			// On crypte la première lettre
			lChars[0] = (char)(lChars[0] ^ (char)59);
		}
		return lChars;
	}

}
