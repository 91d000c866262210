/*
 * Shows one panel per tab in a ViewFlipper, which switches panels at once with no swipe, and can
 * add a TabStrip above or below it. buildLayout reads every panel from the model, so setModel must
 * be called first. selectTab changes the displayed child and then informs each registered
 * listener, including the TabStrip.
 */
package fr.pcsoft.wdjava.framework.ihm.pager;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import fr.pcsoft.wdjava.framework.ihm.WDVoletOnglet;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityHolder;

import java.util.Iterator;

public class FlipperTabContainer extends TabContainer
{

    private ViewFlipper flipper;

    public FlipperTabContainer(Context context)
    {
        super(context);

        flipper = new ViewFlipper(context);
    }
 

    @Override
    public void buildLayout()
    {
        // Panels are added in the order the model's iterator yields them, and selectTab and
        // getSelectedIndex use these child positions directly as indices.
        final Iterator<WDVoletOnglet> iteratorOnglet = modeleDonnees.iterator();
        while(iteratorOnglet.hasNext())
            flipper.addView(iteratorOnglet.next().getPanel());

        if ((styleFlags & FLAG_MODE_TAB_NONE) != 0)
        {
            addView(flipper, new LinearLayout.LayoutParams(-1, -1));
        } else {
            final TabStrip tabs = new TabStrip(ActivityHolder.getActivity(), this);
            tabs.populate();

            final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1,-2); 
            // With wrap-content height and weight 1, the flipper takes the vertical space left
            // over after the tab strip.
            layoutParams.weight = 1.0F;
            addView(flipper, layoutParams);

            if ((styleFlags & FLAG_POSITION_TAB_BOTTOM) > 0) {
                addView(tabs, new LinearLayout.LayoutParams(-1, -2));
            } else {
                addView(tabs, 0, new LinearLayout.LayoutParams(-1, -2));
            }
        }
    }

 

    @Override
    public void selectTab(final int index,final boolean smoothScroll)
    {
    	// On quitte immédiatement si aucun modification de sélection n'est réalisée
    	if(index==getSelectedIndex()) {
    		// Returns early so listeners are not notified when nothing changes.
    		return;
    	}

    	// On dispatch le changement d'index
        flipper.setDisplayedChild(index);
        
        // On notifie l'ensemble des observeurs du changement de volet
		if(listeners!=null&&!listeners.isEmpty()) {
			for (VoletSelectionListener volet : listeners) {
				volet.onSelectionVolet(index);
			}
		}
    }

 

    @Override
    public int getSelectedIndex()
    {
        return flipper.getDisplayedChild();
    }
 
}
