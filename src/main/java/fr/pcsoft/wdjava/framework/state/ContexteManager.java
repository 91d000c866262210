package fr.pcsoft.wdjava.framework.state;

import fr.pcsoft.wdjava.framework.debug.DebugLog;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.hf.PathBuilder;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.util.HashMap;

public class ContexteManager {
	private final static String[] messages = { xorDecode(toXorBuffer("")), xorDecode(toXorBuffer("")),
			xorDecode(toXorBuffer("")), xorDecode(toXorBuffer("")) };

	/**
	 * Ressources de ce contexte, par type
	 */
	private HashMap<Class<? extends Releasable>, Releasable> instances = new HashMap<Class<? extends Releasable>, Releasable>(6);

	public static WDContexte openContexte(String pSNomPCode) {
		return openContexte(pSNomPCode, true, false);
	}

	public static WDContexte openContexte(String pSNomPCode, boolean obligatoire) {
		return openContexte(pSNomPCode, obligatoire, false);
	}

	/**
	 * Récupère le contexte courant et lui notifie l'exécution d'une fonction WL.
	 *
	 * @param pSNomPCode
	 *            Nom du contexte à ouvrir
	 * @param obligatoire
	 *            Obligatoire ?
	 * @param modale
	 *            Mode de création
	 * @return WDContexte Référence du contexte
	 */
	public static WDContexte openContexte(String pSNomPCode, boolean obligatoire, boolean modale) {
		WDContexte oContexte = WDAppelContexte.getContexte();
		// Activité de la demande de notification
		oContexte.notifExecFoncWL(pSNomPCode, obligatoire, modale);
		return oContexte;
	}

	/**
	 * Ouvre un contexte puis vérifie la compatibilité de la version indiquée
	 * (-1 : pas de vérification).
	 *
	 * @param pSNomPCode
	 *            Nom du contexte à ouvrir
	 * @param obligatoire
	 *            Obligatoire ?
	 * @param modale
	 *            Mode de création
	 * @param versionCompatible
	 *            Version compatible
	 * @return WDContexte
	 */
	public static WDContexte openCompatibleContexte(String pSNomPCode, boolean obligatoire, boolean modale, int versionCompatible) {
		WDContexte oContexte = openContexte(pSNomPCode, obligatoire, modale);
		if (versionCompatible != -1) {
			if (!fr.pcsoft.wdjava.framework.projet.WDProjet.getInstance().isVersionCompatible(versionCompatible)) {
				WDErreurManager.throwError(new String[] { WDMSG.formatMessageNoArgs(messages[3]) });
			}
		}
		return oContexte;
	}

	private static String xorDecode(char[] buf) {
		int f;
		for (int i = 0, l = buf.length; l > i; i++) {

			switch (i % 5) {
			case 0:
				f = 3;
				break;
			case 1:
				f = 51;
				break;
			case 2:
				f = 44;
				break;
			case 3:
				f = 72;
				break;
			case 4: {
				f = 12;
				break;
			}
			default:
				f = 0;
			}
			buf[i] ^= f;
		}
		return new String(buf).intern();
	}

	private static char[] toXorBuffer(String s) {
		char[] b = s.toCharArray();
		if (b.length == 1)
			b[0] ^= 12;
		return b;
	}

	/**
	 * Récupère ou crée une instance du type spécifié.
	 *
	 * @param pClass
	 *            Type de la ressource à rechercher dans ce contexte
	 * @return La ressource créée / retrouvée
	 * @throws IllegalArgumentException
	 *             Si la ressource ne peut pas être instanciée / retrouvée
	 */
	@SuppressWarnings("unchecked")
	public <T extends Releasable> T getOrCreate(Class<T> pClass) throws IllegalArgumentException {
		Releasable oResult = instances.get(pClass);
		if (oResult == null) {
			try {
				if (pClass == PathBuilder.class) {
					Class<?> c = Class.forName(messages[1]);
					oResult = (Releasable) c.getMethod("", boolean.class).invoke(null, true);
				} else {
					oResult = pClass.getConstructor((Class<?>[]) null).newInstance((Object[]) null);
				}
			} catch (Exception e) {
				DebugLog.logError(messages[2] + pClass.getName(), e);
				throw new IllegalArgumentException();
			}
			DebugLog.logMessage((oResult != null), messages[2] + pClass.getName());

			if (oResult != null) {
				instances.put(pClass, oResult);
			}
		}
		return (T) oResult;
	}

	/**
	 * Libérer tous les éléments du contexte
	 */
	public void releaseAll() {
		if (instances != null) {
			// Demander la libération à chaque élément enregistré
			for (Releasable oRes : instances.values()) {
				oRes.release();
			}
			// Effacer les instances
			instances.clear();
			instances = null;
		}
	}

	/**
	 * Enregistre le path builder de ce contexte.
	 * 
	 * @param pathBuilder
	 *            Le générateur de path à ajouter
	 */
	public void registerPrimary(PathBuilder pathBuilder) {
		DebugLog.logMessage(instances.get(PathBuilder.class) == null, messages[0]);

		instances.put(PathBuilder.class, pathBuilder);
	}

	/**
	 * Vérifie la présence d'une ressource dans ce contexte.
	 *
	 * @param pClass
	 *            Type de la ressource à tester
	 * @return La ressource retrouvée, ou null
	 * @throws IllegalArgumentException
	 */
	@SuppressWarnings("unchecked")
	public <T extends Releasable> T find(Class<T> pClass) throws IllegalArgumentException {
		return (T) instances.get(pClass);
	}
}
