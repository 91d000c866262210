/*
 * Runnable that builds and shows a toast with a chosen duration and screen position. The message
 * has each separator replaced by a newline. Duration 1 maps to LENGTH_LONG and any other value to
 * LENGTH_SHORT. The vertical and horizontal codes are turned into a Gravity mask plus offsets.
 */
package fr.pcsoft.wdjava.framework.ihm.toast;

import android.view.Gravity;
import android.widget.Toast;

import fr.pcsoft.wdjava.framework.conversion.StringHelper;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityHolder;

@SuppressWarnings("deprecation")
final class ToastTask
	implements Runnable
{
	private final static String separator = decodeChars(toCharArray(""));
	
	final String strMessage;
	final int nDureeAffichage;
	final int nCadrageVertical;
	final int nCadrageHorizontal;
	
	
	ToastTask(String strMessage, int nDureeAffichage, int nCadrageVertical, int nCadrageHorizontal)
	{
		this.strMessage = strMessage;
		this.nDureeAffichage = nDureeAffichage;
		this.nCadrageVertical = nCadrageVertical;
		this.nCadrageHorizontal = nCadrageHorizontal;
	}

	@Override
	public void run()
	{
		// Starts as CENTER_HORIZONTAL (0x01). OR-ing in LEFT (0x03) or RIGHT (0x05) later still
		// gives a plain left or right mask, since both already contain bit 0x01.
		int nGravity = Gravity.CENTER_HORIZONTAL;

   	// On crée l'objet représentant le TOAST
		Toast toast = Toast.makeText(ActivityHolder.getActivity().getApplicationContext(), StringHelper.replace(strMessage, separator, "\n"), 
				nDureeAffichage == 1 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
		
		// On leur applique le centrage souhaité
		int nXoffset	= toast.getXOffset();
		// The toast's own default offsets are kept for edge placements and zeroed only on a
		// centered axis, so a centered toast sits exactly in the middle.
		int nYoffset	= toast.getYOffset();
		// Codes other than 0 and 2 fall to the centered default. For example, vertical 2 with
		// horizontal 0 gives BOTTOM|LEFT with both default offsets kept.
		switch(nCadrageVertical)
		{
			case 0:
				nGravity |= Gravity.TOP;
				break;
				// Milieu
			default:
				nGravity |= Gravity.CENTER_VERTICAL;
				nYoffset = 0;
				break;
			case 2:
				nGravity |= Gravity.BOTTOM;
				break;
		}
		
		switch(nCadrageHorizontal)
		{
			case 0:
				nGravity |= Gravity.LEFT;
				break;
			default:
			case 1:
				// valeur par défaut Centré
		    	nGravity |= Gravity.CENTER_HORIZONTAL;
				nXoffset = 0;
				break;
			case 2:
				nGravity |= Gravity.RIGHT;
				break;
		}
		
		
		// On spécifie l’endroit où s’afficher	
		toast.setGravity(nGravity, nXoffset, nYoffset);
		// On l'affiche
		toast.show();

	}
	
    /**
     * Each character is XORed with one of five key characters picked by index modulo 5, and the
     * resulting string is interned.
     */
    private static String decodeChars(char[] chars)
    {
    	final int length = chars.length;
    	for(int i=0; length>i ;i++)
    	{
    		switch(i%5)
    		{
    			case 0:
    				chars[i] = (char)(chars[i] ^ (char)'Y');
    				break;
    			case 1:
    				chars[i] = (char)(chars[i] ^ (char)5);
    				break;
    			case 2:
    				chars[i] = (char)(chars[i] ^ (char)'R');
    				break;
    			case 3:
    				chars[i] = (char)(chars[i] ^ (char)10);
    				break;
    			default:
    				chars[i] = (char)(chars[i] ^ (char)'_');
    				break;
    		}	
    	}
    	return (new String(chars)).intern();
    }
    
    /**
     * A one-character input is XORed once with 0x5f before decodeChars runs.
     */
    private static char[] toCharArray(String s)
    {
    	char[] strChar = s.toCharArray(); 
    	if(strChar.length==1)
    	{
    		strChar[0] = (char)(strChar[0] ^ (char)0x5f);
    	}
    	return strChar;
    }	


}
