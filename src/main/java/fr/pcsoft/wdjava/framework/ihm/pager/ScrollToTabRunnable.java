/*
 * Centres the tab in the strip. For example, a tab at left 600 with width 200 in a strip 500 wide
 * gives 600-(500-200)/2=450. It then clears pendingScroll.
 */
package fr.pcsoft.wdjava.framework.ihm.pager;

class ScrollToTabRunnable implements Runnable
{

    final TabStrip tabStrip;
    final TabLabelView tab;

    ScrollToTabRunnable(TabStrip tabStrip, TabLabelView tab)
    {
        this.tabStrip = tabStrip;
        this.tab = tab;
    }

    @Override
    public void run()
    {
        int i = tab.getLeft() - (tabStrip.getWidth() - tab.getWidth()) / 2;
        tabStrip.smoothScrollTo(i, 0);
        tabStrip.pendingScroll = null;
    }

}
