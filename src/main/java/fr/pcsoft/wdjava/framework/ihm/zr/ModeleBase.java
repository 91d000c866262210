package fr.pcsoft.wdjava.framework.ihm.zr;

import java.util.Comparator;

/** The rows of a control with rows, in the order they are shown. */
public abstract class ModeleBase
{
	public abstract int taille();

	public abstract Object get(int i);

	public abstract void ajouter(Object element);

	public abstract void inserer(Object element, int i);

	/** Puts the element at i in place of the one there; notifies the view only when notifier is true. */
	public abstract void inserer(Object element, int i, boolean notifier);

	public abstract void trier(Comparator comparateur);

	public abstract void supprimer(int i);

	public abstract void notifierChangement(int debut, int fin);

	/** Frees what the rows hold. */
	public abstract void nettoyer();

	/** The model the view shows. */
	public abstract Object getModele();

	/** Removes every row. */
	public void vider()
	{
		nettoyer();
	}

	/** The row at i, null past the last one. */
	public Object getLigne(int i)
	{
		return i >= 0 && i < taille() ? get(i) : null;
	}
}
