/*
 * Grid view that hands every touch event to its repeating zone first. If gererEvenementTactile
 * returns true the event counts as handled; otherwise normal GridView dispatch runs.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.GridView;

class ZoneRepeteeGridView extends GridView {
	final WDZoneRepetee	zoneRepetee;

	ZoneRepeteeGridView(WDZoneRepetee wdzonerepetee,Context context) {
		super(context);
		zoneRepetee = wdzonerepetee;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent motionevent) {
		return zoneRepetee.gererEvenementTactile(motionevent) ? true : super.dispatchTouchEvent(motionevent);
	}
}
