/*
 * A horizontally scrolling row of TabLabelViews, built by populate from the container's model and
 * styles. It registers as a listener on the container, so both a click and a container selection
 * reach selectTab, which restyles the labels and schedules a centring scroll. Only one deferred
 * scroll is kept in pendingScroll. onMeasure sets the strip's height and tabWidthLimit.
 */
package fr.pcsoft.wdjava.framework.ihm.pager;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import fr.pcsoft.wdjava.framework.ihm.WDOnglet;
import fr.pcsoft.wdjava.framework.ihm.WDVoletOnglet;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityHolder;

public class TabStrip extends HorizontalScrollView implements View.OnClickListener, VoletSelectionListener 
{
	/**
	 * Défilement différé vers l'onglet sélectionné
	 */
	Runnable         pendingScroll;
    // Largeur limite d'un onglet (-1 si aucune) : 50 % pour 2 volets visibles, 40 % au-delà
	int              tabWidthLimit = -1;
	TabContainer    	tarrainOnglet;
    private LinearLayout tabsLayout;

    public TabStrip(Context context, TabContainer son)
    {
        super(context);
		tarrainOnglet=son;
        // This registration is undone in release, which the container's release calls when it
        // finds this strip among its children.
        tarrainOnglet.addListener(this);
        tabsLayout=new LinearLayout(context);
        setHorizontalScrollBarEnabled(false);
        // The inner layout wraps its content horizontally, so it can grow wider than the scroll
        // view and be scrolled.
        addView(tabsLayout, new ViewGroup.LayoutParams(-2, -1));
    }

    private final void scrollToTab(int index)
    {
        // Cancelling the earlier scroll keeps only the latest target.
        if(pendingScroll != null)
        {
            removeCallbacks(pendingScroll);
            pendingScroll = null;
        }
        
        if (index >= 0 && index < tabsLayout.getChildCount())
        {
            TabLabelView view = (TabLabelView)tabsLayout.getChildAt(index);
            pendingScroll = new ScrollToTabRunnable(this, view);
            // Posting defers the scroll until after layout, when the tab's left edge and width are
            // known.
            post(pendingScroll);
        }
    }

    public final TextView getTabView(int index) 
    {
    	if(index<0||index>=getTabCount()) {
    		return null;
    	}
        return (TextView) tabsLayout.getChildAt(index);
    }
 
	public final void release()
	{
		if(tarrainOnglet!=null) {
			tarrainOnglet.removeListener(this);
			tarrainOnglet=null;
		}
		tabsLayout=null;
		if(pendingScroll!=null) {
			removeCallbacks(pendingScroll);
			pendingScroll=null;
		}
		removeAllViews();
	}
	
 
    public final void setTabIcon(Drawable dr, int index)
    {
        if (index >= 0 && index < tabsLayout.getChildCount())
            ((TabLabelView) tabsLayout.getChildAt(index)).updateCompoundDrawable(dr);
    }

    public final int getTabCount()
    {
        return tabsLayout.getChildCount();
    }

    public final void populate()
    {
        if(pendingScroll != null)
        {
            removeCallbacks(pendingScroll);
            pendingScroll = null;
        }

        // Every label is rebuilt, so the model must already be set.
        tabsLayout.removeAllViews();
        final WDOnglet.ModeleDonneesOnglet modele=tarrainOnglet.getModel();
	    final int numTabs = modele.getNbVolets();
	    
	    // All labels share one params object: width 0 with weight 1 gives each visible label an
	    // equal share of the row.
	    final LinearLayout.LayoutParams layoutParams =  new LinearLayout.LayoutParams(0, -1, 1f);

	    // On crée un onglet par volet
	    WDVoletOnglet volets;
	    String libelle;
	    for (int i=0; i<numTabs; ++i)
	    {
	        final TabLabelView v = new TabLabelView(this,ActivityHolder.getActivity());
	  
	        v.setFocusable(true);
	        v.setOnClickListener(this);
	        
	        // On applique le style non sélectionné
	        v.applyStyle(tarrainOnglet.getUnselectedStyle());
	        
	        volets = modele.get(i);
	        libelle = volets._getLibelle();
	
	        v.setText(libelle);
	        
	        final Drawable iconeVolet = volets.getDrawable();
	        if(iconeVolet!=null) {
	        	v.updateCompoundDrawable(iconeVolet);
	        }
	        
	        // Si le volet est masqué, il n'apparaît pas dans le TabStrip
	        if(!volets._isVisible()) {
	        	v.setVisibility(View.GONE);
	        }
	        
	        tabsLayout.addView(v, layoutParams);
	    }
	
	    // The container decides the first selection, and selectTab then applies the selected style
	    // to it.
	    int i = tarrainOnglet.getSelectedIndex();
	
	    selectTab(i);
	    requestLayout();
    }

    public void selectTab(final int index)
    {
        final int numTabs = tabsLayout.getChildCount();
        if (index < 0 || index >= numTabs)
            return;
        
        // The container is called only when the index differs, so its listener callback into this
        // method does not repeat the call.
        if(index!=tarrainOnglet.getSelectedIndex())
        	tarrainOnglet.selectTab(index,true);
        
        boolean changement;
        for (int i = 0; i < numTabs; ++i)
        {
            final TabLabelView tab = (TabLabelView) tabsLayout.getChildAt(i);
            changement = (i == index);
            if(tab.isSelected()!=changement)
            {
	            tab.applyStyle(changement?tarrainOnglet.getSelectedStyle():tarrainOnglet.getUnselectedStyle());
	            tab.setSelected(changement);
            }
            if(changement)
                scrollToTab(index);
        }
    }


    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        if(pendingScroll != null)
            post(pendingScroll);
    }

    @Override
    public void onClick(View v)
    {
        // indexOfChild returns -1 for a view not in the layout, and selectTab ignores that.
        selectTab(tabsLayout.indexOfChild(v));
    }

    @Override
    public void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        if(pendingScroll != null)
            removeCallbacks(pendingScroll);
    }
    
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Fill viewport stretches the weighted labels across the full width when they fit.
        setFillViewport(true);
        int childCount = tabsLayout.getChildCount();
        // On prend pas en compte les onglets cachés
        for(int i=childCount-1;i>=0;i--) {
        	if(tabsLayout.getChildAt(i).getVisibility()!=View.VISIBLE) {
        		childCount--;
        	}
        }
        
        tabWidthLimit=-1;
        // For a width of 1000 px, three or more visible labels give 400, exactly two give 500, and
        // zero or one leave -1.
        if (childCount > 1)
        {
        	// Au-delà de 2 volets la taille se limite à 40% (plutôt que 50%)
            if(childCount > 2)
            	tabWidthLimit = (int) (MeasureSpec.getSize(widthMeasureSpec) * 0.4F);
            else
            	tabWidthLimit = MeasureSpec.getSize(widthMeasureSpec) / 2;
        }
        
        final int oldWidth = getMeasuredWidth();
        // The height is forced to exactly the container's width hint, which is 65 px unless
        // changed.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(tarrainOnglet.getWidthHint(), MeasureSpec.EXACTLY));
        final int newWidth = getMeasuredWidth();

        // A new width moves where the selected tab should sit, so it is centred again.
        if(oldWidth != newWidth)
        {
            scrollToTab(tarrainOnglet.getSelectedIndex());
        }
    }

	@Override
	public void onSelectionVolet(int indiceVolet)
	{
		// Called from the container's listener loop. If the container already shows this index,
		// selectTab only restyles and scrolls.
		selectTab(indiceVolet);
	}
}
