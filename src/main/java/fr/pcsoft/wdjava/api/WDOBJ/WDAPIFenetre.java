package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.utils.BitmapUtils;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.state.ContexteManager;

/**
 * Fonctions sur les fenêtres de l'application.
 */
public class WDAPIFenetre extends WDAPIFenetre_Commun {
	
	private static final String lookupKey = decodeString(prepareChars(""));
	
	/**
	 * Fournir l'orientation courante de la fenêtre.
	 * @return Une constante indiquant l'orientation courante de la fenêtre, -1 s'il n'y a pas de fenêtre en cours.
	 */
	public static final WDEntier fenOrientation()
	{
		WDContexte contexte = ContexteManager.openContexte(lookupKey);
		try
		{
			WDFenetre fen=(WDFenetre)WDAppelContexte.getContexte().getFenetreEnCours();
			return new WDEntier(fen!=null ? BitmapUtils.getOrientation(fen.getActivite()) : -1);
		} finally {
			contexte.finExecFoncWL();
		}
	}
	
	/**
	 * Fournir l'orientation courante de la fenêtre.
	 * @param pnOrientationPar mode de calcul de l'orientation
	 * @return Une constante indiquant l'orientation courante de la fenêtre, -1 s'il n'y a pas de fenêtre en cours.
	 */
	 public static final WDEntier fenOrientation(int pnOrientationPar)
	 {
		 WDContexte contexte = ContexteManager.openContexte(lookupKey);
			try
			{
				WDFenetre fen=(WDFenetre)WDAppelContexte.getContexte().getFenetreEnCours();
				return new WDEntier(fen!=null ? BitmapUtils.getOrientationPar(fen.getActivite(),pnOrientationPar) : -1);
			} finally {
				contexte.finExecFoncWL();
			}
	 }
	 
	// Déchiffre une chaîne masquée par un XOR sur une clé de 5 caractères
	private static String decodeString(char[] chars)
	{
		int length = chars.length;
		for (int i = 0; length > i; i++) {
			char c = chars[i];
			int key;
			switch (i % 5) {
				case 0:
					key = 23;
					break;
				case 1:
					key = 48;
					break;
				case 2:
					key = 92;
					break;
				case 3:
					key = 4;
					break;
				default:
					key = 46;
					break;
			}
			chars[i] = (char) (key ^ c);
		}
		return new String(chars).intern();
	}
	
	private static char[] prepareChars(String s)
	{
		char[] chars = s.toCharArray();
		if (chars.length == 1) {
			chars[0] ^= 0x2e;
		}
		return chars;
	}
}
