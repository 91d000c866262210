package fr.pcsoft.wdjava.framework.ihm;

/** What is done to each control of a container that parcourirChamp goes through. */
public abstract class FiltreChamp
{
	abstract void filtrer(ChampBase champ);
}
