/*
 * Feeds the ViewPager the visible tabs of the container's model. Each page is the panel of a
 * WDVoletOnglet found by converting view positions to model indices, and a hidden tab reports
 * POSITION_NONE so the pager drops it. getPageTitle also stores its position in currentPosition,
 * which TabLabelWatcher reads to pick the icon.
 */
package fr.pcsoft.wdjava.framework.ihm.pager;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import fr.pcsoft.wdjava.framework.conversion.StringHelper;
import fr.pcsoft.wdjava.framework.ihm.WDVoletOnglet;

class VoletPagerAdapter
extends PagerAdapter
{
	final PagerTabContainer container;
	/**
	 * Stays -1 until getPageTitle first runs, then holds the last position whose title was asked
	 * for, which is not necessarily the selected page.
	 */
	int currentPosition=-1;VoletPagerAdapter(PagerTabContainer system){super();container=system;}

	public int getCount()
	{
		// A missing model counts as zero pages.
		return container.modeleDonnees!=null?container.modeleDonnees.getNbVoletsVisibles():0;
	}public boolean isViewFromObject(View view,Object obj)
	{
		boolean result;if(obj instanceof WDVoletOnglet)
		{
			result=((WDVoletOnglet)obj).getPanel()==view;
		}
		else
		{
			result=view==obj;
		}return result;
	}public Object instantiateItem(View container,int position)
	{
		// A position past the end is clamped to the last visible page; position 5 with 4 visible
		// pages loads page 3.
		if(position>=getCount())
		{
			position=getCount()-1;
		}
		WDVoletOnglet layout=this.container.modeleDonnees.get(this.container.modeleDonnees.convertIndexViewToModel(position));((ViewPager)container).addView(layout.getPanel());return layout;
	}public void destroyItem(View view,int position,Object object)
	{
		if(object instanceof WDVoletOnglet)
		{
			((ViewPager)view).removeView(((WDVoletOnglet)object).getPanel());
		}
	}@Override
	public int getItemPosition(Object object)
	{
		int result;if(object instanceof WDVoletOnglet)
		{
			// A visible tab reports its view index recomputed from its model index, so the pager
			// can move its page after other tabs are shown or hidden.
			result=!((WDVoletOnglet)object)._isVisible()?POSITION_NONE:container.getModel().convertIndexModelToView(((WDVoletOnglet)object).getIndiceVolet());
		}
		else
		{
			result=super.getItemPosition(object);
		}
		// The getPageTitle that follows checks against the total tab count rather than the visible
		// count and returns an empty string outside it. It turns an empty label into a single
		// space, so the watcher keeps the label visible and shows the icon alone.
		return result;
	}public CharSequence getPageTitle(int position){this.currentPosition=position;String result;if(position<0||position>=container.modeleDonnees.getNbVolets()){result="";}else{result=container.modeleDonnees.get(container.modeleDonnees.convertIndexViewToModel(position))._getLibelle();if(StringHelper.isEmpty(result)){result=" ";}}return result;}
}
