package fr.pcsoft.wdjava.framework.ihm.commun;

import android.database.DataSetObserver;

/** The values of one attribute of a control with rows, read as a list; follows the changes of the rows. */
public abstract class AbstractAttributAdapter extends DataSetObserver
{
	public abstract int taille();

	/** The attribute's value in row i, "" out of the rows. */
	public abstract String getValeur(int i);

	/** Stops following the rows. */
	public void liberer()
	{
	}
}
