package fr.pcsoft.wdjava.framework.ihm.base;

import android.content.Context;

import fr.pcsoft.wdjava.framework.ihm.WDLayout;

/** Layout de base d'une fenêtre : place chaque vue à sa position. */
public class BaseLayout extends WDLayout
{
	public BaseLayout(Context context)
	{
		super(context);
	}
}
