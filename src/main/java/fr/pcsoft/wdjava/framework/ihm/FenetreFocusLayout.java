/*
 * Root layout of a window that sends some focus requests to the window's initial focus.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.graphics.Rect;

import fr.pcsoft.wdjava.framework.ihm.base.BaseLayout;

/**
 * Gestionnaire de focus pour la fenêtre.<br>
 *
 */
class FenetreFocusLayout extends BaseLayout
{
	final WDFenetre fenetre;

	FenetreFocusLayout(WDFenetre fenetre,Context context) {
		super(context);
		this.fenetre = fenetre;
	}

	@Override
	protected boolean onRequestFocusInDescendants(int direction, Rect rect) {
		boolean  bFocus ;
		// Any direction with bit 0x2 set hands focus to the window and reports success; other
		// directions use the default descendant search.
		if((0x00000002 & direction)  != 0) {
			this.fenetre.focusInitial();
			bFocus = true;
		} else {
			bFocus  = super.onRequestFocusInDescendants(direction, rect);
		}
		return bFocus;
	}
}
