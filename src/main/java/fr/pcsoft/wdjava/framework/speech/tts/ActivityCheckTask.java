/*
 * Blocking task that asks, through an activity started for result, whether a speech engine is
 * installed, and waits for ActivityResultReceiver to report the answer. Both action strings are
 * rebuilt at class load by XOR-ing each char with a mask that cycles over five values by index.
 */
package fr.pcsoft.wdjava.framework.speech.tts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import fr.pcsoft.wdjava.framework.conversion.BlockingTask;

final class ActivityCheckTask extends BlockingTask
{
	private static final String[] actions;
        
	final Activity activiteEnCours;
	
	
	static
	{
		actions = new String[] 
	    {
	    		decodeChars(toXorChars("")),
	    		decodeChars(toXorChars("")) 
	    };
	}

	/**
	 * Works in place on the array it receives, so each call needs a fresh array.
	 */
	private static String decodeChars(char[] chars)
	  {
	    for (int i = 0, length = chars.length; length > i; ++i)
	    {
	      int mask;
	      switch (i % 5)
	      {
	      case 0:
	        mask = 0x47;
	        break;
	      case 1:
	        mask = 0x5;
	        break;
	      case 2:
	        mask = 0x79;
	        break;
	      case 3:
	        mask = 0x3B;
	        break;
	      default:
	        mask = 0x3B;
	      }

	      chars[i] ^= (char) mask;
	    }

	    return new String(chars).intern();
	  }

	  private static char[] toXorChars(String key)
	  {
	    char[] cKey = key.toCharArray();
	    if (cKey.length == 1)
	    {
	      cKey[0] ^= ';';
	    }

	    return cKey;
	  }

	ActivityCheckTask(Activity activity)
	{
		activiteEnCours = activity;
	}

	@Override
	protected void doWork()
	{
		// Ajout de l'intent
		Intent checkIntent = new Intent(actions[1]);
		
		// The receiver is registered before the activity starts so its broadcast cannot arrive
		// unheard; it then sets the result, unregisters itself and finishes this task.
		ActivityResultReceiver lReceiver = new ActivityResultReceiver(this);
		// Lance la méthode onReceive si l'intent contient la bonne action
		if (Build.VERSION.SDK_INT >= 33)
		{
			// Seule l'application peut envoyer le résultat
			activiteEnCours.registerReceiver(lReceiver, new IntentFilter(actions[0]), Context.RECEIVER_NOT_EXPORTED);
		}
		else
		{
			activiteEnCours.registerReceiver(lReceiver, new IntentFilter(actions[0]));
		}

		activiteEnCours.startActivityForResult(checkIntent, 4103);
	}

}
