/*
 * Defines the abstract dialog service and its shared singleton. getInstance loads the platform
 * implementation by reflection, or uses FallbackDialogBackend when simple dialogs are configured
 * or loading fails. afficherDialogue maps a dialog type onto one of the abstract display methods
 * and returns a WD message box code. Subclasses supply the concrete dialogs for text and password
 * input, date and time pickers, lists, custom buttons, progress waits and file copy. getTitre
 * resolves the title from the project's pending title or the active window.
 */
package fr.pcsoft.wdjava.framework.dialogue;

import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDHeure;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.conversion.StringHelper;
import fr.pcsoft.wdjava.framework.debug.DebugLog;
import fr.pcsoft.wdjava.framework.ihm.Fenetre;
import fr.pcsoft.wdjava.framework.ihm.config.ConfigIHM;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

import java.io.File;

public abstract class DialogBackend
{

	/**
	 * Result values of afficherDialogue for DIALOG_OK_ANNULER, and of afficherOuiNon as compared
	 * by WDMsgBoxHF.
	 */
	public static final int OUI = 1;
	public static final int NON = 0;
	public static final int TOUS = 4;
	public static final int ANNULER = 2;

	public final static int TYPE_MSG_INFO = 64;
	public final static int TYPE_MSG_QUESTION = 32;
	public final static int TYPE_MSG_ERREUR = 48;

	/**
	 * Codes returned to WD message box callers, numbered 1 to 7.
	 */
	public static final int RETOUR_WD_MSGBOX_OK = 1;
	public static final int RETOUR_WD_MSGBOX_ANNULE = 2;
	public static final int RETOUR_WD_MSGBOX_ABANDONNE = 3;
	public static final int RETOUR_WD_MSGBOX_REESSAYE = 4;
	public static final int RETOUR_WD_MSGBOX_IGNORE = 5;
	public static final int RETOUR_WD_MSGBOX_OUI = 6;
	public static final int RETOUR_WD_MSGBOX_NON = 7;

	/**
	 * Handled in afficherDialogue the same way as DIALOG_INFO.
	 */
	public static final int DIALOG_INFO_EXPRESS = 1111;

	// Types de dialogues possibles
	public static final int DIALOG_INFO = 0;
	public static final int DIALOG_ERREUR = 1;
	public static final int DIALOG_OUI_NON = 2;
	public static final int DIALOG_CONFIRMER = 3;
	public static final int DIALOG_AVERTISSEMENT = 4;
	public static final int DIALOG_OK_ANNULER = 5;
	public static final int DIALOG_ERREUR_FATALE = 99;

	public static final int ECHEC_WD_MSGBOX = 0x00010000;
	public static final int ECHEC_WD_DLGBOX = 0x00010000;

	public static final String NOM_WD_MSGBOX = ( decode( toKeyChars( "" ) ) );
	public static final String NOM_WD_DIALOGUE = ( decode( toKeyChars( "" ) ) );
	public static final String NOM_WD_DLGBOX = ( decode( toKeyChars( "" ) ) );


	/**
	 * Synchronized, so concurrent first calls create only one instance; later calls return the
	 * stored instance unchanged.
	 */
	public static synchronized DialogBackend getInstance()
	{
		if( instance == null )
		{
            if(ConfigIHM.utiliserDialogueSimple())
            {
                instance = new FallbackDialogBackend();
            }
            else {
                // Charge la classe qui va se charger d'afficher les messages.
                try {
                    // Instantiates the class named by CHAINES[0] through its no-argument
                    // constructor. Any failure, such as a missing class or a failed cast, is
                    // logged with CHAINES[1] and the fallback is used.
                    instance = (DialogBackend) Class.forName(CHAINES[ 0 ]).newInstance();
                } catch (Exception error) {
                    DebugLog.logError(CHAINES[ 1 ], error);
                    instance = new FallbackDialogBackend();
                }
            }
		}
		return instance;
	}

	protected static DialogBackend instance = null;

	/**
	 * @return le nom à utiliser comme titre de la boîte de dialogue
	 */
	public String getTitre(Fenetre _fenetreActive )
	{
		// A pending title set on the project takes priority. Otherwise the active window's title
		// is used, or an empty string when there is no created window.
		String titre = WDProjet.getInstance().getTitreSuivant();
		if( titre == null )
		{
			if(_fenetreActive == null  || !_fenetreActive.isFenetreCree())
			{ // Si on a pas de fenêtre, on affiche vide, sinon, on affiche le titre de la fenêtre.
				titre = "";
			} else {
				titre = _fenetreActive.getTitreFenetre();
			}
		}

		return titre;
	}


	/**
	 * Used by the simpler display functions: it returns RETOUR_WD_MSGBOX_OK for the display-only
	 * types, the implementation's answer for the question types, and -1 for an unknown type.
	 */
	public final int afficherDialogue( int _type, String _message,String[] _boutons, int _defaut )
	{
		String msg;

		// Button labels are appended to the message one per line. For example, message "Save?"
		// with buttons {"Yes","No"} becomes "Save?\nYes\nNo".
		if( _boutons != null ) {
			msg = _message+"\n"+StringHelper.join(_boutons, "\n");
		} else {
			msg = _message;
		}

		int result = -1;

		switch( _type ) {

			case DIALOG_INFO:
                result = RETOUR_WD_MSGBOX_OK;
                afficherInformation( msg );
                break;
			case DIALOG_INFO_EXPRESS:
				result = RETOUR_WD_MSGBOX_OK;
				afficherInformation( msg );
				break;
			case DIALOG_ERREUR: {
				result = RETOUR_WD_MSGBOX_OK;
				afficherErreur( msg );
				break;
			}
			// Here _boutons is not joined but read by position: 0 is the message, 1 the project
			// name and 2 the file name, with the message argument passed as the stack trace. A
			// missing position becomes an empty string, but the array itself must be non-null.
			case DIALOG_ERREUR_FATALE:
				result = RETOUR_WD_MSGBOX_OK;
				afficherErreurFatale(
						_boutons.length>0?_boutons[0]:"",
						_message,
						_boutons.length>1?_boutons[1]:"",
						_boutons.length>2?_boutons[2]:"");
				break;
			case DIALOG_AVERTISSEMENT: {
				afficherAvertissement( msg );
				result = RETOUR_WD_MSGBOX_OK;
				break;
			}
			case DIALOG_OUI_NON:
				result = afficherOuiNon( msg , _defaut);
				break;
			case DIALOG_CONFIRMER:
				result = afficherConfirmer( msg , _defaut);
				break;
			case DIALOG_OK_ANNULER:
				// The boolean answer becomes OUI (1) for true or NON (0) for false.
				result = afficherOkAnnuler( msg , _defaut)?OUI :NON;
				break;
		}

		return result;
	}

	public abstract void afficherDialogueTitre(String titre, String message, String boutonRetour);

	protected abstract void afficherAvertissement( String _message );

	protected abstract int afficherOuiNon( String _message, int _valeurSiFermerPar );

	public abstract String saisirTexte( DialogContext _fenetreActive, String _encadre1, String _encadre2, String _valeurParDefaut,
										String _commentaire );

	public abstract String saisirMotDePasse( DialogContext _fenetreActive, String titre, String message,
											 String motDePasseParDefaut, String commentaire, String btnCancel, int timeout );

	public abstract WDDate choisirDate( WDDate defaultDate, String _titre );

	public abstract WDHeure choisirHeure( WDHeure defaultHeure, boolean _optionSecondes, String _titre );

	public abstract int afficherListe( String[] _s );

	public abstract int afficherDialogueBoutons( String _message, WDObjet _objet, String[] _boutons, int[] _valeursRetour,
												 int _boutonParDefaut, int _boutonAnnuler, int _type,
												 String _urlAide );

	public abstract void afficherAttente( String _titre, int _dureeavantAffichage );

	public abstract WDObjet afficherObjet( String _message, WDObjet _objet );

	protected abstract void afficherInformation( String _message );

	protected abstract boolean afficherOkAnnuler( String message, int valeurSiFermerPar );

	protected abstract int afficherConfirmer( String message, int valeurSiFermerPar );

	protected abstract void afficherErreur( String _message );

	protected abstract void afficherErreurFatale( String _message, String _stacktrace, String _projetName, String _filename );


    public abstract int copierFichier(DialogContext _fenetreActive, File _in, File _out);

    public abstract String saisirTexteAvance( DialogContext _fenetreActive, String _titre, String _encadre,String _valeurParDefaut,
                                         	  String _commentaire, String _icon, int _type);

	/**
	 * XORs each char in place with a five-value key cycled by i % 5 and returns the interned
	 * String. Static fields call it during class initialisation.
	 */
	private static String decode( char[] _key ) {

		final int arraySize = _key.length;
		for( int i = 0; ( arraySize > i ); i ++ ) {
			char cle = '0';
			switch ( i % 0x5 ) {
				case 0 :
					cle = 0x75;
					break;
				case 1 :
					cle = 0x6;
					break;
				case 2 :
					cle = 0xe;
					break;
				case 3 :
					cle = 0x7e;
					break;
				case 4 :
					cle = 0x7b;
					break;
			}
			_key[ i ] ^= cle;
		}

		return new String( _key ).intern();
	}

	/**
	 * Only a one-char input is changed here, XORed with the fifth key value; other inputs are
	 * passed on as they are.
	 */
	private static char[] toKeyChars( final String s ) {
		char[] fc = s.toCharArray( );
		if ( fc.length == 1 ) {
			fc[ 0 ] = (char) ( fc[ 0 ] ^ 0x7b );
		}
		return fc;
	}

	/**
	 * Index 0 is the implementation class name loaded by getInstance, and index 1 is the message
	 * logged when loading fails.
	 */
	private static final String[] CHAINES = { decode( toKeyChars( "" ) ),
			decode( toKeyChars( "" ) )
	};
}
