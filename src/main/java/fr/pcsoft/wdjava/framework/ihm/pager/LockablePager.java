/*
 * A ViewPager whose swiping can be switched off: it intercepts and handles touches only while it
 * is enabled and the owning container's styleFlags has FLAG_SCROLL_AU_DOIGT set.
 */
package fr.pcsoft.wdjava.framework.ihm.pager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;

class LockablePager extends ViewPager
{

    final PagerTabContainer container;

    LockablePager(PagerTabContainer container, Context context)
    {
        super(context);
        this.container=container;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionevent)
    {
        // Returning false lets touches pass through, while setCurrentItem still changes pages from
        // code.
        return isEnabled() && (container.styleFlags & TabContainer.FLAG_SCROLL_AU_DOIGT) != 0 ? super.onInterceptTouchEvent(motionevent) : false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionevent)
    {
        return isEnabled() && (container.styleFlags & TabContainer.FLAG_SCROLL_AU_DOIGT) != 0 ? super.onTouchEvent(motionevent) : false;
    }

}
