package fr.pcsoft.wdjava.framework.ihm;

import android.widget.TabHost;

/** A change of tab by the user runs the modification code (17) of the tab control and of its container. */
@SuppressWarnings("deprecation")
class EcouteurChangementOnglet implements TabHost.OnTabChangeListener
{
	private final WDOnglet_old onglet;

	EcouteurChangementOnglet(WDOnglet_old onglet)
	{
		this.onglet = onglet;
	}

	@Override
	public void onTabChanged(String tag)
	{
		if (!onglet.updating)
		{
			onglet.appelPCode(17);
			if (onglet.conteneurParent != null)
			{
				onglet.conteneurParent.appelPCode(17);
			}
			onglet.setModifie(true);
		}
	}
}
