package fr.pcsoft.wdjava.framework.exception;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

/**
 * Définition d'une erreur non fatale.
 */
public class WDErreurNonFatale extends Error {
	/**
	 * Clé du message traduit.
	 */
	private String messageKey = "";

	/**
	 * Détails de l'erreur.
	 */
	private String details = null;

	/**
	 * Indique si l'erreur concerne une fonction HF.
	 */
	private boolean hfFlag = false;

	/**
	 * Valeur de retour mémorisée.
	 */
	private WDObjet valeurRetour = null;

	/**
	 * La code de l'erreur;
	 */
	private int code = 0;

	
	/** Nombre de niveaux de pile que l'erreur doit encore traverser.
	 */
	public int m_nNiveauPile = 0;	
	
	
	
	/**
	 * Constructeur.
	 * @param parMessage Message de l'erreur.
	 * @param parMessageKey ID du message traduit (clef dans les ressources).
	 */
	public WDErreurNonFatale(final String parMessage, final String parMessageKey) {
		super(parMessage);
		messageKey = parMessageKey;
	}

	/**
	 * Constructeur.
	 * @param parMessage Message de l'erreur.
	 * @param parMessageKey ID du message traduit (clef dans les ressources).
	 * @param pnCode Code de l'erreur.
	 */
	public WDErreurNonFatale(final String parMessage, final String parMessageKey, final int pnCode) {
		this(parMessage, parMessageKey);
		code = pnCode;
	}
	
	/**
	 * Constructeur.
	 * @param parMessage Message de l'erreur.
	 * @param parMessageKey ID du message traduit (clef dans les ressources).
	 * @param parDetail Détail de l'erreur.
	 */
	public WDErreurNonFatale(final String parMessage, final String parMessageKey, final String parDetail) {
		this(parMessage, parMessageKey);
		details = parDetail;
	}

	
	/**
	 * Constructeur.
	 * @param parMessage Message de l'erreur.
	 * @param parMessageKey ID du message traduit (clef dans les ressources).
	 * @param parDetail Détail de l'erreur.
	 * @param parHFFlag Indique si l'erreur concerne une fonction HF.
	 */
	public WDErreurNonFatale(final String parMessage, final String parMessageKey, final String parDetail, final boolean parHFFlag) {
		this(parMessage, parMessageKey, parDetail);
		hfFlag = parHFFlag;
	}

	
	/**
	 * Lecture de la profondeur de pile
	 */ 
	public final int getNiveauPile() {
		return m_nNiveauPile;
	}
	
	/**
	 * Initialisation de la profondeur de pile
	 */ 
	public final void setNiveauPile(final int pNiveauPile) {
		m_nNiveauPile = pNiveauPile;
	}
	
	
	/**
	 * Mémorisation de la valeur de retour
	 */ 
	public void setValeurRetour(final WDObjet p_valeur) {
		valeurRetour = p_valeur;
	}

	
	/**
	 * Renvoie le message traduit de l'erreur.
	 * @return Le message traduit. Si aucune clé n'est définie, une chaine vide est retournée.
	 */
	public final String getMessageTraduit() {
		return !messageKey.equals("") ? WDMSG.getTitle(messageKey) : "";
	}

	/**
	 * Renvoie le détail de l'erreur.
	 * @return La string contenant le détail de l'erreur. Si le détail n'existe pas, une chaine vide est retournée.
	 */
	public final String getDetails() {
		return details != null ? details : "";
	}

	/**
	 * Détermine si l'erreur concerne une fonction HF.
	 * @return <code>true</code> si l'erreur concerne une fonction HF, <code>false</code> sinon.
	 */
	public final boolean isHFFlag() {
		return hfFlag;
	}

	/**
	 * Renvoie le code d'une erreur;
	 * @return le code de l'erreur;
	 */
	public final int getCode() {
		return code;
	}
	
	/**
	 * Renvoie la valeur de retour, ou relance l'erreur tant que
	 * la profondeur de pile est positive.
	 */		
	public WDObjet getValeurRetour() {
		if (m_nNiveauPile > 0) {
			m_nNiveauPile--;
			throw this;
		}
		else {
			return valeurRetour;
		}			
	}
	
	
}
