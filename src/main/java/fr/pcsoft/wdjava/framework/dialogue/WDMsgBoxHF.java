/*
 * Maps a WD message box configuration to DialogBackend calls. The low four bits choose the button
 * set, the chosen backend method shows the dialog, and the answer is converted to a
 * RETOUR_WD_MSGBOX code. Labels for custom button sets come from the LIBELLES table built by
 * decode.
 */
package fr.pcsoft.wdjava.framework.dialogue;

import fr.pcsoft.wdjava.framework.debug.DebugLog;

public class WDMsgBoxHF
{
	private static final int LIBELLE_ANNULER = 2;
	private static final int LIBELLE_NON = 7;
	private static final int LIBELLE_CONFIRMER = 2;
	private static final int LIBELLE_ABANDONNER = 3;
	private static final int LIBELLE_REESSAYER = 4;
	private static final int LIBELLE_OK = 3;
	private static final int LIBELLE_INFO = 0;
	private static final int LIBELLE_TOUS = 4;
	private static final int LIBELLE_AIDE = 10;
	private static final int LIBELLE_OUI = 1;
	private static final int LIBELLE_IGNORER = 6;
	private static final int LIBELLE_OK_ANNULER = 5;
	private static final int LIBELLE_OPTION = 11;
	private static final int LIBELLE_OUI_NON = 6;
	private static final int LIBELLE_ALERTE = 1;
	private static final int LIBELLE_AVERTISSEMENT = 5;

	/**
	 * Nine labels, indexed 0 to 8; index 0 is the log text for an unsupported configuration, and
	 * the others are button captions chosen by index below.
	 */
	private static final String[] LIBELLES = {
		decode( toKeyChars( "" ) ), 
		decode( toKeyChars( "" ) ),
		decode( toKeyChars( "" ) ),
		decode( toKeyChars( "" ) ),
		decode( toKeyChars( "" ) ),
		decode( toKeyChars( "" ) ),
		decode( toKeyChars( "" ) ),
		decode( toKeyChars( "" ) ),
		decode( toKeyChars( "" ) )
    };

	static public final int afficherMsgBox(String _message, String _titre,
			long _WD_MB_Config)
	{
		int retour = -1;

		// Only the low nibble is used. For example, 0x23 & 0xF gives 3, the three-button
		// Oui/Non/Annuler set; higher bits are ignored here.
		switch((int)(_WD_MB_Config & 0x0000000F))
		{
			case 0 : // "Ok"
				DialogBackend.getInstance().afficherInformation(_message);
				retour = DialogBackend.RETOUR_WD_MSGBOX_OK;
				break;
			case 1 : // "Ok/Annuler"
				// The boolean result becomes OK or ANNULE; 0 is passed as the value used when the
				// dialog is closed without a choice.
				retour = DialogBackend.getInstance().afficherOkAnnuler(_message, 0) ? DialogBackend.RETOUR_WD_MSGBOX_OK : DialogBackend.RETOUR_WD_MSGBOX_ANNULE;
				break;
			case 2 : // "Abandonner/Réessayer/Ignorer"
				// The arguments after the label and code arrays are the default button index (0),
				// the cancel button index (2) and the dialog type (1); the backend returns the
				// code paired with the chosen button.
				retour = DialogBackend.getInstance().afficherDialogueBoutons(_message, null, new String[]{ LIBELLES[2], LIBELLES[8], LIBELLES[3] }, new int[]{ DialogBackend.RETOUR_WD_MSGBOX_ABANDONNE, DialogBackend.RETOUR_WD_MSGBOX_REESSAYE, DialogBackend.RETOUR_WD_MSGBOX_IGNORE }, 0, 2, 1, "");
				break;
			case 3 : // "Oui/Non/Annuler"
				retour = DialogBackend.getInstance().afficherDialogueBoutons(_message, null, new String[]{ LIBELLES[7], LIBELLES[5], LIBELLES[4] }, new int[]{ DialogBackend.RETOUR_WD_MSGBOX_OUI, DialogBackend.RETOUR_WD_MSGBOX_NON, DialogBackend.RETOUR_WD_MSGBOX_ANNULE }, 0, 2, 1, "");
				break;
			case 4 : // "Oui/Non"
				// Any answer other than OUI, including the close value, maps to
				// RETOUR_WD_MSGBOX_NON.
				retour = DialogBackend.getInstance().afficherOuiNon(_message,0) == DialogBackend.OUI ? DialogBackend.RETOUR_WD_MSGBOX_OUI : DialogBackend.RETOUR_WD_MSGBOX_NON;
				break;
			case 5 : // "Réessayer/Annuler"
				retour = DialogBackend.getInstance().afficherDialogueBoutons(_message, null, new String[]{ LIBELLES[8], LIBELLES[4] }, new int[]{ DialogBackend.RETOUR_WD_MSGBOX_REESSAYE, DialogBackend.RETOUR_WD_MSGBOX_ANNULE }, 0, 1, 1, "");
				break;
			case 6 :
				// Pairs three labels with ANNULE, 10 and 11; the third button is the default and
				// the first acts as cancel.
				retour = DialogBackend.getInstance().afficherDialogueBoutons(_message, null, new String[]{ LIBELLES[4], LIBELLES[6], LIBELLES[1] }, new int[]{ DialogBackend.RETOUR_WD_MSGBOX_ANNULE, 10, 11 }, 2, 0, 1, "");
				break;
			default:
			   // Unsupported values only log; retour stays -1.
			   DebugLog.logInfo( LIBELLES[ 0 ] );
		}

		return retour;
	}

    private static String decode( char[] _key ) {

        final int arraySize = _key.length;
        for( int i = 0; ( arraySize > i ); i ++ ) {
            char cle = '0';
            switch ( i % 0x5 ) {
                case 0 :
                   cle = 0x34;
                break;
                case 1 :
                    cle = 0xa;
                break;
                case 2 :
                    cle = 0x49;
                break;
                case 3 :
                    cle = 0x67;
                break;
                case 4 :
                    cle = 0x7e;
                break;
            }
            _key[ i ] ^= cle;
        }

        return new String( _key ).intern();
    }

    private static char[] toKeyChars( final String s ) {
        char[] fc = s.toCharArray( );
        if ( fc.length == 1 ) {
            fc[ 0 ] = (char) ( fc[ 0 ] ^ 0x7e );
        }
        return fc;
    }
}
