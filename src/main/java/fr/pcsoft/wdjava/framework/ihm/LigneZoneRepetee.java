package fr.pcsoft.wdjava.framework.ihm;

import java.util.HashMap;

import fr.pcsoft.wdjava.framework.WDObjet;

/** A row of a repeated zone: its values and the style given to this row only (3: background colour). */
class LigneZoneRepetee extends ElementRepete
{
	private final HashMap<Integer, Object> infoStyle = new HashMap<Integer, Object>();

	LigneZoneRepetee(WDObjet[] valeurs)
	{
		super(valeurs);
	}

	/** The row's own style of this kind, null when the row takes the zone's. */
	Object getInfoStyle(int type)
	{
		return infoStyle.get(type);
	}
}
