/*
 * A PagerTabStrip whose three title TextViews are located, watched and decorated. The constructor
 * finds them as the first three children or through reflection on PagerTitleStrip, attaches a
 * TabLabelWatcher to each, and gives them the container's background picture. The watchers compare
 * against prevLabel, nextLabel and titleLabel to choose colour and selection.
 */
package fr.pcsoft.wdjava.framework.ihm.pager;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerTabStrip;
import android.support.v4.view.PagerTitleStrip;
import android.view.View;
import android.widget.TextView;

import fr.pcsoft.wdjava.framework.conversion.StringHelper;
import fr.pcsoft.wdjava.framework.debug.DebugLog;
import fr.pcsoft.wdjava.framework.ihm.bitmap.BitmapLoader;
import fr.pcsoft.wdjava.framework.ihm.compat.ViewLayerHelper;
import fr.pcsoft.wdjava.framework.ihm.utils.BitmapUtils;

import java.lang.reflect.Field;

class VoletTabStrip
extends PagerTabStrip
{
	/**
	 * A one-character input is XORed with the space character; longer inputs pass through
	 * unchanged to decode.
	 */
	private static final char[] toChars(String text) {
		char[] arc = text.toCharArray();
		if (1 == arc.length)
			arc[0] = (char)(arc[0] ^ ' ');	
		return arc;
	}
	// Decodes the obfuscated string constants with a rotating XOR key.
	private static final String decode(char[] chars) {
		char[] arc = chars;
		int n = arc.length;
		for (int i = 0; n > i; ++i)
			arc[i] = (char)(arc[i] ^ "\037?bo ".charAt(i % 5));
		return new String(arc).intern();
	}

	private static final String[] STRINGS={decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars(""))};
	/**
	 * Children 0, 1 and 2 become prevLabel, nextLabel and titleLabel, but only when at least three
	 * children exist and each is a TextView. If reflection fails, the error is logged and the
	 * constructor returns early, leaving the labels without watchers or backgrounds.
	 * applyTabBackground skips a picture that fails to load; otherwise it adds 6 dp to the
	 * existing left and right padding.
	 */
	final PagerTabContainer container;TextView prevLabel=null;TextView nextLabel=null;TextView titleLabel=null;VoletTabStrip(PagerTabContainer owner,Context context) {super(context);this.container=owner;try {if(this.getChildCount()>=3) {for(int index = 0; index< 3; ++index) {View child = this.getChildAt(index);if(child != null) {if(child instanceof TextView) {switch(index) {case 0:this.prevLabel = ((TextView)child);	break;	case 1:this.nextLabel = ((TextView)child);	break;	case 2:this.titleLabel = ((TextView)child);break;}}}}}}	catch(Exception e) {throw e;}
	// Falls back to the private text fields of PagerTitleStrip when the children were not found.
	if(this.prevLabel == null || this.nextLabel == null|| this.titleLabel == null) {try {	Field field = PagerTitleStrip.class.getDeclaredField(VoletTabStrip.STRINGS[0]);	field.setAccessible(true);	this.prevLabel = ((TextView)field.get(this));field = PagerTitleStrip.class.getDeclaredField(VoletTabStrip.STRINGS[2]);field.setAccessible(true);	this.nextLabel = ((TextView)field.get(this));field = PagerTitleStrip.class.getDeclaredField(VoletTabStrip.STRINGS[1]);field.setAccessible(true);this.titleLabel = ((TextView)field.get(this));}catch(Exception e) {DebugLog.logError(VoletTabStrip.STRINGS[3], e);return;}}this.prevLabel.addTextChangedListener(new TabLabelWatcher(this,this.prevLabel));this.nextLabel.addTextChangedListener(new TabLabelWatcher(this,this.nextLabel));this.titleLabel.addTextChangedListener(new TabLabelWatcher(this,this.titleLabel));String backGroundPicture=owner.getTitle();try {if(!StringHelper.isEmpty(backGroundPicture)) {this.applyTabBackground(this.prevLabel,backGroundPicture);this.applyTabBackground(this.nextLabel,backGroundPicture);this.applyTabBackground(this.titleLabel,backGroundPicture);}}catch(Exception e) {throw e;}}private final void applyTabBackground(TextView view,String picture) {Drawable drawable = BitmapLoader.loadDrawable(picture);if(drawable != null) {view.setBackgroundDrawable(drawable);int paddingLeft = BitmapUtils.dpToPx(6);view.setPadding(view.getPaddingLeft() + paddingLeft,	view.getPaddingTop(),	view.getPaddingRight() + paddingLeft,	view.getPaddingBottom());ViewLayerHelper.setLayerType(view, 1);}}
}
