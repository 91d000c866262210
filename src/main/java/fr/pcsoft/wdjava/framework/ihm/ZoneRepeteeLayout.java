/*
 * Base layout for a repeating zone that fills itself with clones of the fields editable inside the
 * zone. Each clone's container view is added as a child and then hidden.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;

import fr.pcsoft.wdjava.framework.debug.DebugLog;

import java.util.Collection;
import java.util.Iterator;

abstract class ZoneRepeteeLayout extends WDLayout {
	private static final String	messageErreur	= decoderXor(chaineVersChars(""));

	/**
	 * XORs each character of the given array in place with a key that repeats every five
	 * positions, then returns the result as an interned string.
	 */
	private static String decoderXor(char chars[]) {
		int i = chars.length;
		for (int j = 0; i > j; j++) {
			byte cle = 0;
			if (j % 5 == 0)
				cle = 20;
			else if (j % 5 == 1)
				cle = 41;
			else if (j % 5 == 2)
				cle = 97;
			else if (j % 5 == 3)
				cle = 106;
			else
				cle = 52;
			chars[j] ^= cle;
		}
		return (new String(chars)).intern();
	}

	private static char[] chaineVersChars(String s) {
		char chars[] = s.toCharArray();
		if (chars.length == 1)
			chars[0] ^= 52;
		return chars;
	}
	final WDZoneRepetee	zoneRepetee;

	public ZoneRepeteeLayout(WDZoneRepetee wdzonerepetee,Context context) {
		super(context);
		zoneRepetee = wdzonerepetee;
	}

	public void ajouterChamps(Collection<Champ> collection) {
		// The condition passed to DebugLog is that the layout has no children yet.
		DebugLog.logMessage(getChildCount() == 0, messageErreur);
		Iterator<Champ> iterator = collection.iterator();
		// Same as a while loop over hasNext. Fields that are not editable in the zone, or whose
		// clone is null, are skipped.
		do {
			if (!iterator.hasNext())
				break;
			Champ champ = iterator.next();
			if (champ.isChampEditableDansZR()) {
				Champ clone = champ.clonerChampPourZR();
				if (clone != null) {
					addView(clone.getCompConteneur());
					clone.appliquerVisibilite(false);
				}
			}
		} while (true);
	}
}
