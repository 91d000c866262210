package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.widget.RelativeLayout;

/** Holds the content of a row of a repeated zone that scrolls, inside the row's cell. */
class ContenuLigneLayout extends RelativeLayout
{
	final ZoneRepeteeCellLayout cellule;

	ContenuLigneLayout(ZoneRepeteeCellLayout cellule, Context context)
	{
		super(context);
		this.cellule = cellule;
	}
}
