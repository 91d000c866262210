/*
 * Stretches a Drawable over the target rectangle, on top of a solid colour fill that is painted
 * first when set. It draws no border. The static block builds assertMessage through toKeyChars and
 * decrypt, and the constructor uses it in its DebugLog check.
 */
package fr.pcsoft.wdjava.framework.ihm.background;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import fr.pcsoft.wdjava.framework.debug.DebugLog;

public class DrawableBackdrop extends BaseBackdrop {

	private Drawable drawable = null;

	private Paint paint = null;

	public DrawableBackdrop(Drawable drawable) {
		// Reports to DebugLog whether a drawable was supplied, using assertMessage.
		DebugLog.logMessage(drawable != null, assertMessage);
		this.drawable = drawable;
		this.paint = new Paint();
		this.paint.setStyle(Paint.Style.FILL);
	}

	@Override
	public int getBorderWidth() {
		return 0;
	}

	@Override
	public void setColor(int color) {
		super.setColor(color);
		// The paint colour is only set here, so the fill follows setColor. A new instance has
		// colour 0 and draws no fill.
		this.paint.setColor(this.color);
	}

	@Override
	public void drawStroke(Canvas canvas, int x, int y, int largeur, int hauteur) {
		// Pas de bordure ici
	}

	@Override
	public void drawRect(Canvas canvas, int x, int y, int largeur, int hauteur, Path path) {
		final int xf = x + largeur;
		final int yf = y + hauteur;
		// Colour 0 skips the fill; otherwise the fill shows through the transparent parts of the
		// drawable.
		if (this.color != 0)
			canvas.drawRect(x, y, xf, yf, this.paint);
		if (this.drawable != null) {
			// Dessin du drawable
			this.drawable.setBounds(x, y, xf, yf);
			this.drawable.draw(canvas);
		}
		// The path gets the full rectangle even when nothing was painted, for callers that clip or
		// outline with it.
		if (path != null)
			path.addRect(x, y, xf, yf, Path.Direction.CW);
	}

	@Override
	public void release() {
		// After release, drawRect draws only the colour fill.
		this.drawable = null;
	}

	private static final String assertMessage;

	static {
		assertMessage = decrypt(toKeyChars(""));
	}

	/**
	 * Same in-place XOR scheme as in BackdropFactory, with its own five keys.
	 */
	private static String decrypt(char[] charArray) {
		for (int i = 0, p = charArray.length; p > i; i++) {
			int modKey;
			switch (i % 5) {
			case 0:
				modKey = 0x50;
				break;
			case 1:
				modKey = 0x03;
				break;
			case 2:
				modKey = 0x6d;
				break;
			case 3:
				modKey = 0x52;
				break;
			default:
				modKey = 0x7b;
				break;
			}
			charArray[i] = (char) (charArray[i] ^ modKey);
		}
		return new String(charArray).intern();
	}

	private static char[] toKeyChars(String str) {
		char[] chars = str.toCharArray();
		if (chars.length == 1)
			chars[0] = (char) (0x7b ^ chars[0]);
		return chars;
	}

}
