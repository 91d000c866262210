package fr.pcsoft.wdjava.framework.ihm.menu;

import android.view.Menu;
import android.view.MenuItem;

import fr.pcsoft.wdjava.framework.ihm.ChampBase;
import fr.pcsoft.wdjava.framework.ihm.Police;

import java.util.ArrayList;

/** The main menu of a window: its options in the order they were added, shown as the activity's options menu. */
public class WDMenuPrincipal extends ChampBase
{
	private final ArrayList<WDOptionMenu> options = new ArrayList<WDOptionMenu>();

	public void ajouterMenu(WDOptionMenu option)
	{
		options.add(option);
	}

	/** Puts the visible options in an options menu; an item's id is its option's rank. */
	public void remplirMenu(Menu menu)
	{
		for (int i = 0; i < options.size(); i++)
		{
			WDOptionMenu option = options.get(i);
			if (option.isVisible())
			{
				MenuItem item = menu.add(Menu.NONE, i, i, option.getLibelle().getString());
				item.setEnabled(option._getEtat() == 0);
				int idImage = option.getIdImage();
				if (idImage != 0)
				{
					item.setIcon(idImage);
				}
			}
		}
	}

	/** Runs the selection code of the option of this rank. */
	public void selectionner(int rang)
	{
		if (rang >= 0 && rang < options.size())
		{
			options.get(rang).appelPCode(PCODE_SELECTION_OPTION);
		}
	}

	public void setStyleOptionRepos(int couleur, int couleurFond, Police police)
	{
	}

	public void setStyleOptionSurvol(int couleur, int couleurFond, Police police)
	{
	}
}
