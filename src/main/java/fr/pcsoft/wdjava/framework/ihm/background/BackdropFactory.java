/*
 * Builds Backdrop objects from an integer background mode and colours, and image backdrops from a
 * named drawable loaded through BitmapLoader. An unknown mode is logged with errorPrefix and falls
 * back to a bordered fill. errorPrefix is built once in the static block by passing a string
 * through toKeyChars and then decrypt.
 */
package fr.pcsoft.wdjava.framework.ihm.background;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import fr.pcsoft.wdjava.framework.debug.DebugLog;
import fr.pcsoft.wdjava.framework.ihm.bitmap.BitmapLoader;

public class BackdropFactory {

	/**
	 * Same as the five-argument create with both corner radii at 0, which only matters for the
	 * rounded modes.
	 */
	public static final Backdrop create(int backdropMode, int borderColor,
			int fillColor) {
		return create(backdropMode, borderColor, fillColor, 0, 0);
	}

	public static final Backdrop create(int modeFond, int couleurBordure,
			int couleurFond, int borderRadiusX, int borderRadiusY) {
		BaseBackdrop backdrop = null;
		// Mode 2 and unknown modes give a bordered fill, 1 a plain fill, 23 a rectangular fill
		// with a rounded border, 27 a rounded fill with a rounded border, and 17 and 18 a gradient
		// that ignores the border colour.
		switch (modeFond) {
		case 2:
			// Fond avec bordure
			backdrop = new StrokeBackdrop(couleurBordure, couleurFond);
			break;

		case 1:
			// Fond coloré
			backdrop = new FillBackdrop(couleurFond);
			break;
		case 23:
			backdrop = new RoundRectBackdrop(couleurBordure, couleurFond,
					borderRadiusX, borderRadiusY);
			break;
		case 27:
			backdrop = new RoundRectBackdrop(couleurBordure, couleurFond,
					borderRadiusX, borderRadiusY, true);
			break;
		case 17:
		case 18:
			// Dégradé
			backdrop = new GradientBackdrop(couleurFond);
			break;
		default:
			DebugLog.logInfo(errorPrefix + modeFond);
			// Défaut
			backdrop = new StrokeBackdrop(couleurBordure, couleurFond);
			break;
		}
		return backdrop;
	}

	public static final DrawableBackdrop createDrawable(String nomImage,
			int backdropMode) {
		DrawableBackdrop backdrop = null;
		Drawable drawable = BitmapLoader.loadDrawable(nomImage);
		// Only a StateListDrawable with a mode above 1 gets a state chosen: the index is the mode
		// minus 1, capped at 3, so mode 2 selects 1 and mode 9 selects 3.
		if (drawable != null && backdropMode > 1 && drawable instanceof StateListDrawable) {
			final StateListDrawable stl = (StateListDrawable) drawable;
			final int index = backdropMode - 1;
			stl.selectDrawable(index < 4 ? index : 3);
		}
		// Returns null when the image could not be loaded, so callers must check the result.
		if (drawable != null) {
			backdrop = new DrawableBackdrop(drawable);
		}
		return backdrop;
	}

	private static final String errorPrefix;

	static {
		errorPrefix = decrypt(toKeyChars(""));
	}

	/**
	 * XORs each char in place with a key picked by its index modulo 5, then returns the interned
	 * string; the passed array is modified.
	 */
	private static String decrypt(char[] charArray) {
		for (int i = 0, p = charArray.length; p > i; i++) {
			int modKey;
			switch (i % 5) {
			case 0:
				modKey = 0x13;
				break;
			case 1:
				modKey = 0x70;
				break;
			case 2:
				modKey = 0x4e;
				break;
			case 3:
				modKey = 0x08;
				break;
			default:
				modKey = 0x75;
				break;
			}
			charArray[i] = (char) (charArray[i] ^ modKey);
		}
		return new String(charArray).intern();
	}

	/**
	 * A one-char string first has that char XORed with the last key, so decrypt XORs it a second
	 * time.
	 */
	private static char[] toKeyChars(String str) {
		char[] chars = str.toCharArray();
		if (chars.length == 1)
			chars[0] = (char) (0x75 ^ chars[0]);
		return chars;
	}

}
