/*
 * Passes Android's context-menu creation callback on to the wrapped Champ, which fills the menu.
 * The view and menu-info arguments are ignored.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.view.ContextMenu;
import android.view.View;

class MenuContextuelListener implements View.OnCreateContextMenuListener {
	final Champ	champ;

	MenuContextuelListener(Champ champ) {
		this.champ = champ;
	}

	@Override
	public void onCreateContextMenu(ContextMenu contextmenu,View view,ContextMenu.ContextMenuInfo contextmenuinfo) {
		champ.creerMenuContextuel(contextmenu);
	}
}
