package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.widget.FrameLayout;

/** The view of a calendar control: its content and the rounded progress bar shown while it loads. */
class VueCalendrier extends FrameLayout
{
	VueCalendrier(Context context)
	{
		super(context);
	}
}
