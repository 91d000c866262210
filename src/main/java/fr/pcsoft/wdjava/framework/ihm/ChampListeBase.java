package fr.pcsoft.wdjava.framework.ihm;

/** A control showing rows that can be selected (a list, a repeated zone). */
public abstract class ChampListeBase extends Champ
{
	/** A popup menu that can show as an action bar. */
	interface MenuContextuel
	{
		boolean isModeActionBar();

		boolean afficherCommeUneActionBar(Champ champ);
	}

	protected boolean bSelectionBloquee = false;
	protected boolean bMenuContextuel = false;
	protected MenuContextuel menuContextuel = null;
	protected boolean ecouteSelection = false;

	@Override
	protected void executerPCode(int pcode)
	{
		super.executerPCode(pcode);
		if (pcode == PCODE_SELECTION_LIGNE)
		{
			selectionLigne();
		}
	}

	/** Row selection code of the control. */
	public void selectionLigne()
	{
	}

	/** The control's code runs when a row is selected (the listener is set when the view is built). */
	public void activerEcouteurSelection()
	{
		ecouteSelection = true;
		activerEcouteurLongPress();
	}

	protected abstract void activerEcouteurLongPress();

	/** True while the window does not take touches. */
	boolean isBloqueTouchEvent()
	{
		return fenetre != null && !fenetre.isFenetreCree();
	}

	/** 1-based index of the selected row, -1 when none. */
	public abstract int getElementSelectionne();

	public abstract int getNbElement();

	public abstract int getNbLigneAffichee();

	/** Rows the control's height can show: whole rows only, or also a partly shown last one. */
	public abstract int getNbLigneVisible(boolean complete);
}
