package fr.pcsoft.wdjava.framework.ihm;

import java.util.ArrayList;

/** The navigation (tab key) order of a window: its controls that take the focus, in order. */
public class OrdreNavigation
{
	final ArrayList<ChampBase> champs = new ArrayList<ChampBase>();

	void ajouter(ChampBase champ)
	{
		champs.add(champ);
	}
}
