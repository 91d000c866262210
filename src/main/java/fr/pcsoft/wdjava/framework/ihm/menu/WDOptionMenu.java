/*
 * Holds the image name, visibility and state that WDMenuPrincipal reads when it fills the options
 * menu, and routes the selection pcode to selectionOptionMenu, which subclasses override.
 */
package fr.pcsoft.wdjava.framework.ihm.menu;

import fr.pcsoft.wdjava.framework.ihm.ChampBase;
import fr.pcsoft.wdjava.framework.ihm.Champ;

/** An option of a main menu: its caption, image and state, and its selection code. */
public class WDOptionMenu extends ChampBase
{
	private String image = "";
	private boolean visible = true;

	public WDOptionMenu(boolean actionPredefinie, boolean enSaisie)
	{
	}

	@Override
	protected void executerPCode(int pcode)
	{
		super.executerPCode(pcode);
		// The base class handles every pcode first; only the selection pcode then reaches
		// selectionOptionMenu.
		if (pcode == PCODE_SELECTION_OPTION)
		{
			selectionOptionMenu();
		}
	}

	/** Selection code of the option. */
	public void selectionOptionMenu()
	{
	}

	public void activerEcouteurSelectionMenu()
	{
	}

	public void setConteneurMenu(WDMenuPrincipal menu)
	{
	}

	public void setImage(String image)
	{
		this.image = image;
	}

	int getIdImage()
	{
		return Champ.getIdImage(image);
	}

	public void setEtat(int etat)
	{
		// The initial and current state are set together; the menu enables the item only when
		// _getEtat() is 0.
		etatInitial = etatCourant = etat;
	}

	public void setVisible(boolean visible)
	{
		// A hidden option gets no item, but the others keep their rank as id, so selectionner
		// still reaches the right option.
		this.visible = visible;
	}

	public boolean isVisible()
	{
		return visible;
	}

	public void setCochee(boolean cochee)
	{
	}

	public void setNumero(int numero)
	{
	}

	public void setAffichageDansActionBar(boolean actionBar)
	{
	}
}
