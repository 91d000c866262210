package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.conversion.ResultRunnable;

/** Runs the row selection code of a list on the main thread. */
class SelectionLigneTask extends ResultRunnable<Object>
{
	final AbstractListView liste;
	final int position;

	SelectionLigneTask(AbstractListView liste, int position)
	{
		this.liste = liste;
		this.position = position;
	}

	@Override
	public Object call()
	{
		liste.execPCodeSelectionLigne(position);
		return null;
	}
}
