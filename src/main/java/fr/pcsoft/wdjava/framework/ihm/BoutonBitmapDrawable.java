/*
 * Bitmap drawable for a WDBouton whose image holds several equal-width state frames side by side;
 * it shows the frame that matches the current view state.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.graphics.Bitmap;
import android.graphics.Rect;

import fr.pcsoft.wdjava.framework.ihm.commun.BitmapStateDrawable;
import fr.pcsoft.wdjava.framework.ihm.bitmap.ImageUtils;

class BoutonBitmapDrawable extends BitmapStateDrawable {
	final WDBouton	inWDBouton;

	BoutonBitmapDrawable(WDBouton wdbouton,Bitmap bitmap) {
		super(bitmap);
		inWDBouton = wdbouton;
	}

	@Override
	public boolean isStateful() {
		byte nbEtats = 0;
		// nombreEtats reads the frame count from the button's image style; the drawable only
		// reacts to state changes when there is more than one frame.
		nbEtats = ImageUtils.nombreEtats(inWDBouton.styleImage, 32);
		return nbEtats > 1;
	}

	// L'image contient les états côte à côte : normal, enfoncé, grisé, focus
	@Override
	protected boolean onStateChange(int etats[]) {
		boolean zoneChangee = false;
		byte nbEtats = ImageUtils.nombreEtats(inWDBouton.styleImage, 32);
		if (nbEtats > 1) {
			// Frame width is the bitmap width divided by the frame count. For a 400-pixel image
			// with 4 frames, i is 100, so pressed shows 100..200, greyed shows 200..300 and focus
			// shows 300..400.
			int i = getBitmap().getWidth() / nbEtats;
			int j = getBitmap().getHeight();
			Rect rect = new Rect(0, 0, i, j);
			// A disabled button with only two frames has no greyed frame, so it falls back to the
			// enabled branch.
			if (inWDBouton.vueBouton.isEnabled() || nbEtats < 3) {
				for (int k = 0; k < etats.length; k++) {
					// Pressed stops the scan as soon as it is seen, but focus does not stop it, so
					// a later pressed entry still overrides focus.
					if (etats[k] == android.R.attr.state_pressed && nbEtats >= 2) {
						rect.set(i, 0, i * 2, j);
						break;
					}
					if (etats[k] == android.R.attr.state_focused && nbEtats >= 4)
						rect.set(i * 3, 0, i * 4, j);
				}
			} else {
				rect.set(i * 2, 0, i * 3, j);
			}
			// The display zone only changes, and invalidateSelf only requests a redraw, when the
			// chosen frame differs from the one already shown; the return value reports this.
			if (!zoneAffichee.equals(rect)) {
				setZoneAffichee(rect.left, rect.top, rect.right, rect.bottom);
				invalidateSelf();
				zoneChangee = true;
			}
		}
		return zoneChangee;
	}
}
