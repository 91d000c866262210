/*
 * Hosts the tab panels in a swipeable ViewPager whose adapter and page-change listener both hold
 * this container. buildLayout chooses one of three tab layouts from styleFlags: no tabs, a
 * support-library PagerTabStrip inside the pager, or the shared TabStrip beside it. The model
 * translates indices between model order and pager positions. Title and visibility changes refresh
 * the adapter.
 */
package fr.pcsoft.wdjava.framework.ihm.pager;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerTabStrip;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.widget.LinearLayout;

import fr.pcsoft.wdjava.framework.ihm.activite.ActivityHolder;
import fr.pcsoft.wdjava.framework.ihm.laf.color.ColorValue;

public class PagerTabContainer extends TabContainer 
{
    private ViewPager pager;

    public PagerTabContainer(Context context)
    {
        super(context);
        // The pager keeps this container so it can read styleFlags on every touch.
        pager = new LockablePager(this, context);
        pager.setAdapter(new VoletPagerAdapter(this));
        pager.setOnPageChangeListener(new VoletPageChangeListener(this));
    }

    @Override
    public final void buildLayout()
    {
        final Activity ctx = ActivityHolder.getActivity();

        if ((styleFlags & FLAG_MODE_TAB_NONE) != 0) 
        {
            addView(pager, new LinearLayout.LayoutParams(-1, -1));
        } 
        else if ((styleFlags & FLAG_MODE_TAB_ANDROID) != 0) 
        {
            // As a child of the pager, the strip is placed by gravity at the top or bottom instead
            // of taking part in the LinearLayout.
            final PagerTabStrip tabStrip = new VoletTabStripFixedWidth(this, ctx);
            final ViewPager.LayoutParams tabStripParams = new ViewPager.LayoutParams();

            tabStripParams.gravity = (styleFlags & FLAG_POSITION_TAB_BOTTOM) > 0 ? Gravity.BOTTOM : Gravity.TOP;
            tabStripParams.height = ViewPager.LayoutParams.WRAP_CONTENT;
            tabStripParams.width = ViewPager.LayoutParams.MATCH_PARENT;

            tabStrip.setDrawFullUnderline(true);

             if (styleVoletSelectionne != null) 
                tabStrip.setTabIndicatorColor(((ColorValue) styleVoletSelectionne.getStyleElement(2, false)).getColor());

            pager.addView(tabStrip, tabStripParams);

            addView(pager, new LinearLayout.LayoutParams(-1, -1));
        } 
        else 
        {
            final TabStrip tabs = new TabStrip(ctx, this);
            tabs.populate();
            final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1,-2); 
            layoutParams.weight = 1.0F;
            addView(pager, layoutParams);
                
            if ((styleFlags & FLAG_POSITION_TAB_BOTTOM) > 0) 
            {
                addView(tabs, new LinearLayout.LayoutParams(-1, -2));
            } 
            else 
            {
                addView(tabs, 0, new LinearLayout.LayoutParams(-1, -2));
            }
        }
    }

     @Override
    public void selectTab(int index, boolean smoothScroll)
    {
    	// The model maps the index, so the pager position can differ from the model index.
    	pager.setCurrentItem(modeleDonnees.convertIndexModelToView(index),smoothScroll);
    }

     @Override
    public int getSelectedIndex()
    {
        return modeleDonnees.convertIndexViewToModel(pager.getCurrentItem());
    }
 
    @Override
    public void setTabText(String titre, final int indiceVolet)
    {
        // En mode Android, on rafraîchit également l'adapter du pager
        super.setTabText(titre, indiceVolet);
        if((styleFlags&FLAG_MODE_TAB_ANDROID)!=0) {
            // PagerTabStrip takes its titles from the adapter, so only this mode needs the
            // refresh.
            pager.getAdapter().notifyDataSetChanged();
        }
    }

   @Override
    public void setTabVisible(final boolean visible, final int indiceVolet)
    {
        super.setTabVisible(visible, indiceVolet);
        // The pages are refreshed in every mode, after the base class has moved the selection and
        // notified the model.
        pager.getAdapter().notifyDataSetChanged();
    } 

    @Override
    public void release()
    {
        super.release();

        // On détache l'adapter et l'écouteur du pager
        if (pager != null) {
            // Unhooking the adapter and the listener drops their references to this container.
            pager.setAdapter(null);
            pager.setOnPageChangeListener(null);
            pager = null;
        }
    }
 }
