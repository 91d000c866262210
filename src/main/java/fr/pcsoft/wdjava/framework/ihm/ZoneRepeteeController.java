package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.view.ViewGroup;

import fr.pcsoft.wdjava.framework.thread.MainThreadHelper;

/** The cell in which a row of a repeated zone is edited, over the row; it holds the copies of the editable controls. */
class ZoneRepeteeController extends ZoneRepeteeLayout
{
	private int indiceCellule = -1;
	private Champ champEdition = null;

	ZoneRepeteeController(WDZoneRepetee zoneRepetee, Context context)
	{
		super(zoneRepetee, context);
	}

	/** View index of the row in edition, -1 when none. */
	int getIndiceCelluleEnEdition()
	{
		return indiceCellule;
	}

	Champ getChampEdition()
	{
		return champEdition;
	}

	/** Ends the edition: the cell leaves its row, then the zone's exit codes run. */
	void stopEdition()
	{
		if (indiceCellule < 0)
		{
			return;
		}
		indiceCellule = -1;
		champEdition = null;
		if (getParent() != null)
		{
			((ViewGroup) getParent()).removeView(this);
		}
		MainThreadHelper.postRunnable(new AppelPCodeRunnable(this));
	}
}
