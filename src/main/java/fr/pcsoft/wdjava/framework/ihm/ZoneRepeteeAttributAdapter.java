/*
 * Exposes one attribute of every element of a repeating zone as a string list. It registers itself
 * as a data-set observer on the zone's BaseAdapter so it follows model changes, and liberer
 * removes that registration.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.widget.BaseAdapter;

import fr.pcsoft.wdjava.framework.ihm.commun.AbstractAttributAdapter;
import fr.pcsoft.wdjava.framework.ihm.zr.WDAttributZR;

class ZoneRepeteeAttributAdapter extends AbstractAttributAdapter {

	private WDAttributZR						attribut;
	final WDZoneRepetee	zoneRepetee;

	/**
	 * The zone's model must already exist here, because its adapter is fetched to register this
	 * observer.
	 */
	public ZoneRepeteeAttributAdapter(WDZoneRepetee wdzonerepetee,WDAttributZR inWDAttributZR) {
		zoneRepetee = wdzonerepetee;
		attribut = inWDAttributZR;
		((BaseAdapter) wdzonerepetee.modele.getModele()).registerDataSetObserver(this);
	}

	@Override
	public int taille() {
		return zoneRepetee.getNbElement();
	}

	@Override
	public String getValeur(int i) {
		// An index outside 0..taille()-1 yields an empty string instead of an exception.
		String s = "";
		if (i >= 0 && i < taille())
			s = ((ElementRepete) zoneRepetee.modele.get(i)).getValeurAttribut(attribut.getIndiceAttribut()).getString();
		return s;
	}

	@Override
	public final void liberer() {
		super.liberer();
		// Unregisters only while the zone still has a model; attribut is then dropped.
		if (zoneRepetee.modele != null)
			((BaseAdapter) zoneRepetee.modele.getModele()).unregisterDataSetObserver(this);
		attribut = null;
	}
}
