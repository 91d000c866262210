/*
 * Provides static entry points that launch an application, show or hide a gauge on the current
 * window, clone a field and show or hide the virtual keyboard. Each method that does the work
 * opens a context from ContexteManager with one entry of lookupKeys. It then closes that context
 * with finExecFoncWL in a finally block, so the context ends even when the call throws. The
 * jauge(int) overload and the shorter champClone overloads only fill in defaults and delegate.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.systeme.Lanceur;
import fr.pcsoft.wdjava.framework.ihm.Controle;
import fr.pcsoft.wdjava.framework.ihm.compat.ViewLayerHelper;
import fr.pcsoft.wdjava.framework.ihm.ChampClonable;
import fr.pcsoft.wdjava.framework.ihm.FenetreAvecJauge;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.state.ContexteManager;

public class WDAPIDivers extends WDAPIDivers_Commun
{
	/**
	 * Each entry is built once, when the class loads, through prepareChars and then decodeString.
	 * Methods pick an entry by index: 0 for the gauge, 1 for cloning, 2 for launching and 3 for
	 * the keyboard.
	 */
	private static final String[] lookupKeys = new String[] {
		decodeString(prepareChars("")),
		decodeString(prepareChars("")),
		decodeString(prepareChars("")),
		decodeString(prepareChars(""))
	};

	public static final void navigateurLanceAppli(String sApplication)
	{
		WDContexte contexte = ContexteManager.openContexte(lookupKeys[2]) ;		
		try {
			Lanceur.lancerAppli(sApplication);
		}finally {
			contexte.finExecFoncWL();
		}
	}
	
	public static void jauge(int valeur, int maximum)
	{
		WDContexte contexte = ContexteManager.openContexte(lookupKeys[0]) ;		
		try {
			// The cast assumes that the current window, when there is one, is a FenetreAvecJauge.
			// When there is no current window, the gauge call is skipped.
			FenetreAvecJauge fenetreEnCours = (FenetreAvecJauge)contexte.getFenetreEnCours();
			if (fenetreEnCours != null)
				try {
					fenetreEnCours.afficherJauge("", maximum, valeur);
				} catch (IllegalArgumentException e) {
					throw e;
				}
		}finally {
			contexte.finExecFoncWL();
		}
	}
	
		
	public static void jauge(int valeur)
	{
		// Uses 100 as the maximum, so jauge(40) shows 40 out of 100.
		jauge(valeur, 100) ;		
	}
	
	
	public static void jauge()
	{
		WDContexte contexte = ContexteManager.openContexte(lookupKeys[0]) ;		
		try {
			FenetreAvecJauge fenetreEnCours = (FenetreAvecJauge)contexte.getFenetreEnCours();
			if (fenetreEnCours != null)
				try {
					// With no arguments, the gauge is hidden rather than updated.
					fenetreEnCours.masquerJauge();
				} catch (IllegalArgumentException e) {
					throw e;
				}
		}finally {
			contexte.finExecFoncWL();
		}
	}
	
	public static void champClone(WDObjet pField,String pNomControle)
	{
		// An offset of -1 is passed through to clonerChamp unchanged.
		champClone(pField, pNomControle, -1, -1);
	}
	
	public static void champClone(WDObjet pField,String pNomControle, int pXCloneDiff)
	{
		champClone(pField, pNomControle, pXCloneDiff, -1);
	}
	
	public static void champClone(WDObjet pField,String pNomControle, int pXCloneDiff, int pYCloneDiff)
	{
		WDContexte contexte = ContexteManager.openContexte(lookupKeys[1]) ;		
		try {
			Controle control = convertirObjet(pField, 1, Controle.class);
			try {
				// A control that is not a field returns early without cloning, but the finally
				// block still closes the context.
				if (!control.isChamp())
				{
					return;
				}
				ChampClonable champ=(ChampClonable)control;
				champ.clonerChamp(pNomControle, pXCloneDiff, pYCloneDiff);
				
			} catch (IllegalArgumentException e) {
				throw e;
			}
		} catch (IllegalArgumentException e) {
			WDErreurManager.throwMessage(e.getMessage());
			return ;
		} finally {
			contexte.finExecFoncWL();
		}
	}
	
	/**
	 * Effectue une action sur l'affichage du clavier virtuel
	 * @param pbVisible pour afficher le clavier
	 * @return true
	 */
	public static WDBooleen clavierVisible(boolean pbVisible)
	{
		WDContexte contexte = ContexteManager.openContexte(lookupKeys[3]) ;		
		try {
			if(pbVisible) {
				ViewLayerHelper.afficherClavier();
			} else {
				ViewLayerHelper.masquerClavier();
			}
			// Returns true in both branches, whatever the keyboard helpers did.
			return new WDBooleen(true);
		}finally {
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
			// The key repeats every five characters, so index 7 uses the same key as index 2.
			switch (i % 5) {
				case 0:
					key = 106;
					break;
				case 1:
					key = 111;
					break;
				case 2:
					key = 8;
					break;
				case 3:
					key = 36;
					break;
				default:
					key = 53;
					break;
			}
			chars[i] = (char) (key ^ c);
		}
		// Interning makes equal decoded strings share a single instance.
		return new String(chars).intern();
	}
	
	private static char[] prepareChars(String s)
	{
		char[] chars = s.toCharArray();
		// A one-character string is XORed with 0x35 here and then with 106 in decodeString, since
		// index 0 uses 106. Longer strings pass through unchanged.
		if (chars.length == 1) {
			chars[0] ^= 0x35;
		}
		return chars;
	}
}
