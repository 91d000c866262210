/*
 * Decides what happens to a non-fatal error, based on the treatment code fixed at construction. It
 * can rethrow the error, run a named callback procedure, or show the error's message and then end
 * the application or interrupt processing with FocusError. It can also attach a return value to
 * the error and rethrow it. The constructor's parameter and PCode are read only by handleNonFatal,
 * and getCode reports the treatment code back.
 */
package fr.pcsoft.wdjava.framework.projet;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDVoid;
import fr.pcsoft.wdjava.framework.debug.DebugLog;
import fr.pcsoft.wdjava.framework.dialogue.DialogBackend;
import fr.pcsoft.wdjava.framework.exception.FocusError;
import fr.pcsoft.wdjava.framework.exception.WDErreurNonFatale;
import fr.pcsoft.wdjava.framework.exception.WDErreurNonFataleHandler;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;

import java.lang.reflect.InvocationTargetException;

class FatalErrorHandler implements WDErreurNonFataleHandler {

	/**
	 * Prefix for the log entries written when the case 1 callback fails through reflection; it is
	 * built once at class load by the two helpers below.
	 */
	private final static String logPrefix = xorDecode(toXorBuffer(""));

	/**
	 * Argument used by the chosen treatment: the procedure name in case 1, or a return value that
	 * must be a WDObjet or null in cases 5 and 6.
	 */
	final Object param;
	final int nTraitement;
	final WDContexte.PCode pcode;
	final WDContexte contexte;

	/**
	 * XORs each character in place with a key picked by its index modulo 5, then returns the
	 * interned string.
	 */
	private static String xorDecode(char[] buf) {
		int f;
		for (int i = 0, l = buf.length; l > i; i++) {

			switch (i % 5) {
				case 0:
					f = 36;
					break;
				case 1:
					f = 89;
					break;
				case 2:
					f = 105;
					break;
				case 3:
					f = 55;
					break;
				case 4: {
					f = 56;
					break;
				}
				default:
					f = 0;
			}
			buf[i] ^= f;
		}
		return new String(buf).intern();
	}

	/**
	 * Copies the characters of s; a one-character input gets an extra XOR with 56 before the
	 * per-position pass.
	 */
	private static char[] toXorBuffer(String s) {
		char[] b = s.toCharArray();
		if (b.length == 1)
			b[0] ^= 56;
		return b;
	}

	FatalErrorHandler(WDContexte c, int n, Object p, WDContexte.PCode r) {
		nTraitement = n;
		contexte = c;
		param = p;
		pcode = r;
	}

	@Override
	public void handleNonFatal(WDErreurNonFatale poWDErreurNonFatale) {
		switch (nTraitement) {
			case 0:
				// on ne traite jamais !
				throw poWDErreurNonFatale;

			case 1: {
				// Exécuter la procédure indiquée
				WDCallback oWDProcedure = WDCallback.chercherProcedure(param.toString(), 0);
				if (oWDProcedure != null) {
					WDObjet oWDObjetRetour = null;
					try {
						// ON lance la procedure WL
						oWDObjetRetour = oWDProcedure.executerProcedureCallback(new WDObjet[0], 1);
					} catch (IllegalArgumentException e) {
						DebugLog.logException(logPrefix + param, e);
					} catch (IllegalAccessException e) {
						DebugLog.logException(logPrefix + param, e);
					} catch (InvocationTargetException oException) {
						DebugLog.logException(logPrefix + param, oException);
						// Only a WDException thrown inside the procedure is propagated. Other
						// failures are only logged and leave oWDObjetRetour null, so the
						// return-value handling below is skipped.
						Throwable oExceptionRetour = oException.getTargetException();
						if (oExceptionRetour instanceof WDException) {
							throw (WDException) oExceptionRetour;
						}
					}
					// Traitement de la valeur de retour !
					if (oWDObjetRetour != null && oWDObjetRetour instanceof WDObjet && oWDObjetRetour.isNumerique()) {
						int nValeurRetour = oWDObjetRetour.getInt();
						switch (nValeurRetour) {
							case -2147483644:
								// Fin d'application !
								WDProjet.getInstance().terminerApplication();
								break;
							case -2147483645:
								throw new FocusError(null);
						}
					}
				}
				break;
			}
			case 6: {
				// Valeur de retour, affichage du message puis erreur
				if (param != null && !(param instanceof WDObjet)) {
					return;
				}
				// A null param becomes a WDVoid named after the PCode, so the rethrown error
				// always carries a return value.
				poWDErreurNonFatale.setValeurRetour((param == null) ? new WDVoid(pcode.nom) : (WDObjet) param);
				try {
					// If the wait display throws, the message is shown through afficherDialogue
					// instead, so it appears either way before the next step; cases 2, 3 and 4 use
					// the same fallback.
					DialogBackend.getInstance().afficherAttente(poWDErreurNonFatale.getMessage(), 1);
				} catch (Exception oException) {
					DialogBackend.getInstance().afficherDialogue(1, poWDErreurNonFatale.getMessage(), new String[0], 0);
				}
				throw poWDErreurNonFatale;
			}
			case 2: {
				// Affichage du message puis fin d'application
				try {
					DialogBackend.getInstance().afficherAttente(poWDErreurNonFatale.getMessage(), 4);
				} catch (Exception oException) {
					DialogBackend.getInstance().afficherDialogue(1, poWDErreurNonFatale.getMessage(), new String[0], 0);
				}
				// Unlike the other branches that show a message, this one returns normally after
				// terminerApplication instead of throwing.
				WDProjet.getInstance().terminerApplication();
				break;
			}
			case 3:
			case 4: {
				// Affichage du message puis interruption du traitement
				try {
					DialogBackend.getInstance().afficherAttente(poWDErreurNonFatale.getMessage(), 2);
				} catch (Exception oException) {
					DialogBackend.getInstance().afficherDialogue(1, poWDErreurNonFatale.getMessage(), new String[0], 0);
				}
				// A FocusError is thrown in place of the original error, so the caller sees an
				// interruption rather than the non-fatal error itself.
				throw new FocusError(null);
			}
			case 5: {
				// Erreur !
				if (param != null && !(param instanceof WDObjet)) {
					return;
				}
				// Follows the same return-value rules as case 6, but rethrows without showing the
				// message.
				poWDErreurNonFatale.setValeurRetour((param == null) ? new WDVoid(pcode.nom) : (WDObjet) param);
				throw poWDErreurNonFatale;
			}
			// Any other code returns without acting, so the error is neither shown nor rethrown.
			default: {
			}
		}
	}

	@Override
	public int getCode() {
		return nTraitement;
	}

}
