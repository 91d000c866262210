/*
 * A VoletTabStrip whose height is forced to exactly the container's width hint, whatever the
 * parent offers; width is measured as usual.
 */
package fr.pcsoft.wdjava.framework.ihm.pager;

import android.content.Context;

class VoletTabStripFixedWidth
extends VoletTabStrip
{
	final PagerTabContainer container;VoletTabStripFixedWidth(PagerTabContainer system,Context context) {super(system, context);container=system;}@Override
	protected void onMeasure(int widthMeasureSpec,int heightMeasureSpec){super.onMeasure(widthMeasureSpec,MeasureSpec.makeMeasureSpec(container.getWidthHint(),MeasureSpec.EXACTLY));}
}
