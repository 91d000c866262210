/*
 * Receives the broadcast answering ActivityCheckTask and hands the task a Boolean telling whether
 * the engine is reported installed.
 */
package fr.pcsoft.wdjava.framework.speech.tts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ActivityResultReceiver extends BroadcastReceiver
{
	private final static String extraKey;
	
	final ActivityCheckTask task;
	
	
	static
	{
		extraKey = unscramble(toKeyChars(""));
	}
	
	/**
	 * Masks each char in place by XOR with a value chosen by its index modulo five.
	 */
	private static String unscramble(char[] obfuscatedChars)
	{
		for (int i = 0, length = obfuscatedChars.length; length > i; ++i)
		{
			int mask;
			
			switch (i % 5)
			{
			case 0:
				mask = 0x48;
				break;
			case 1:
				mask = 0xD;
				break;
			case 2:
				mask = 0x6F;
				break;
			case 3:
				mask = 0x33;
				break;
			default:
				mask = 0x71;
			}
			
			obfuscatedChars[i] ^= (char) mask;
		}
		
		return new String(obfuscatedChars).intern();
	}
	
	private static char[] toKeyChars(String keyText)
	{
		char[] keyChars = keyText.toCharArray();
		
		if (keyChars.length == 1)
		{
			keyChars[0] ^= '\u0071';
		}
		
		return keyChars;
	}

	ActivityResultReceiver(ActivityCheckTask checkTask)
	{
		task = checkTask;
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		try
		{
			// le résultat est 1 si le moteur est installé
			// 0 sinon
			int result = intent.getIntExtra(extraKey, 0);

			// A missing extra reads as 0, so anything other than exactly 1 yields FALSE.
			task.setResult(result == 1 ? Boolean.TRUE : Boolean.FALSE);
		}
		finally
		{
			// Done in finally so the receiver is removed and the waiting task released even if
			// reading the result throws.
			task.activiteEnCours.unregisterReceiver(this);
			task.finish();
		}
	}
}
