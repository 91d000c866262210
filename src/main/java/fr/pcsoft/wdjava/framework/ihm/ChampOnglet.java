package fr.pcsoft.wdjava.framework.ihm;

/** A tab control: its controls sit in its panes. */
public interface ChampOnglet
{
	/** The pane whose view holds the control's view, null if none does. */
	WDVoletOnglet getVoletFromChamp(Champ champ);
}
