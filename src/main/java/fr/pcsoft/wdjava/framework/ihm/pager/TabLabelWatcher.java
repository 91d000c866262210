/*
 * Keeps one label of a VoletTabStrip in step with its text. On each text change it shows or hides
 * the label, fetches the picture of the page at the adapter's currentPosition and sets it as a
 * compound drawable; labels with real text also get the selected or unselected colour. It needs
 * the strip's parent to be a ViewPager whose adapter is a VoletPagerAdapter, and reads the
 * position getPageTitle last stored.
 */
package fr.pcsoft.wdjava.framework.ihm.pager;

import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import fr.pcsoft.wdjava.framework.ihm.laf.color.ColorValue;

class TabLabelWatcher
implements TextWatcher
{
	/**
	 * Holds the strip and the single label this watcher was attached to; the before and after text
	 * hooks do nothing.
	 */
	final VoletTabStrip tabStrip;private TextView label=null;public TabLabelWatcher(VoletTabStrip tab,TextView label){	super();tabStrip=tab;this.label=label;}public void beforeTextChanged(CharSequence s,int start,int count,int after){	}

	public void onTextChanged(CharSequence s,int start,int before,int count)
	{
		String label = s.toString();
		// Empty text hides the label with INVISIBLE, so it keeps its space. Otherwise the picture
		// is read only when currentPosition lies in 0..getCount()-1, so the initial -1 leaves
		// drawable null.
		boolean labelNonVide = !label.equals("");
		Drawable drawable = null;
		// A whitespace-only title, such as the single space getPageTitle returns for an unnamed
		// tab, puts the picture in the left slot only. Otherwise titleLabel and prevLabel take the
		// unselected colour and selected=false, nextLabel takes the selected colour and
		// selected=true, and the picture goes to the slot chosen by the container's icon position.
		if (labelNonVide)	{VoletPagerAdapter adapter = ((VoletPagerAdapter) ((ViewPager) this.tabStrip.getParent())
				.getAdapter());boolean validePosition=(adapter.currentPosition>=0)&(adapter.currentPosition<adapter.getCount());if(validePosition)	{		PagerTabContainer container=this.tabStrip.container;drawable=container.getModel().get(container.getModel().convertIndexViewToModel(adapter.currentPosition)).getDrawable();}this.label.setVisibility(View.VISIBLE);}else	{this.label.setVisibility(View.INVISIBLE);}if(label.trim().equals("")){this.label.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);}else{if(this.label==this.tabStrip.titleLabel||this.label==this.tabStrip.prevLabel){if(this.tabStrip.container.styleVoletNonSelectionne!=null){this.label.setTextColor(((ColorValue)this.tabStrip.container.styleVoletNonSelectionne.getStyleElement(2,false)).getColor());}this.label.setSelected(false);}else if(this.label==this.tabStrip.nextLabel){if(this.tabStrip.container.styleVoletSelectionne!=null){this.label.setTextColor(((ColorValue)this.tabStrip.container.styleVoletSelectionne.getStyleElement(2,false)).getColor());}this.label.setSelected(true);}switch(this.tabStrip.container.getIconPosition()){case 8192:this.label.setCompoundDrawablesWithIntrinsicBounds(null,null,null,drawable);break;case 16384:this.label.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);break;case 32768:this.label.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);break;default:this.label.setCompoundDrawablesWithIntrinsicBounds(null,drawable,null,null);break;}}}public void afterTextChanged(Editable s){}
}
