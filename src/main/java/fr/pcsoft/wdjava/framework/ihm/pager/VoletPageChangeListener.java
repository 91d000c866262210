/*
 * Forwards page selections from the ViewPager to each VoletSelectionListener registered on the
 * container, converting the view position to a model index first; scroll callbacks are ignored.
 */
package fr.pcsoft.wdjava.framework.ihm.pager;

import android.support.v4.view.ViewPager;

class VoletPageChangeListener implements ViewPager.OnPageChangeListener
{
	/**
	 * A null or empty listener list skips the index conversion entirely.
	 */
	final PagerTabContainer container;VoletPageChangeListener(PagerTabContainer owner) {super();container = owner;}public void onPageScrolled(int position, float positionOffset,int positionOffsetPixels) {}public void onPageSelected(int position) {if (container.listeners != null && !container.listeners.isEmpty()) {for (VoletSelectionListener l : container.listeners) {l.onSelectionVolet(container.modeleDonnees	.convertIndexViewToModel(position));}}}public void onPageScrollStateChanged(int state) {}
}
