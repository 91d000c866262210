package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.widget.AbsoluteLayout;

/** Places each view at the position and size its control was given. */
@SuppressWarnings("deprecation")
public class WDLayout extends AbsoluteLayout
{
	public WDLayout(Context context)
	{
		super(context);
	}
}
