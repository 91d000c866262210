package fr.pcsoft.wdjava.framework.ihm;

/** A control that is clicked: a button. */
public abstract class ChampBouton extends Champ
{
	/** True for a cancel button, which the back key clicks. */
	protected boolean abandon = false;
}
