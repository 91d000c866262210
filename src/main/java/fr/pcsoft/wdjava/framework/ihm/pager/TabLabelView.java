/*
 * A centred TextView used as one tab label of a TabStrip. It takes its background picture and icon
 * position from the strip's tarrainOnglet, caps its measured width at the strip's tabWidthLimit,
 * and when its text is blank draws its top compound drawable centred in the whole view. The strip
 * calls applyStyle for text colour and font, and updateCompoundDrawable when the tab's picture
 * changes.
 */
package fr.pcsoft.wdjava.framework.ihm.pager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.TextView;

import fr.pcsoft.wdjava.framework.conversion.StringHelper;
import fr.pcsoft.wdjava.framework.ihm.bitmap.BitmapLoader;
import fr.pcsoft.wdjava.framework.ihm.laf.color.ColorValue;
import fr.pcsoft.wdjava.framework.ihm.laf.style.StyleSheet;
import fr.pcsoft.wdjava.framework.ihm.laf.texte.TextStyler;
import fr.pcsoft.wdjava.framework.ihm.utils.BitmapUtils;

final class TabLabelView
extends TextView
{
	/**
	 * The value returned by getTitle() of the strip's tarrainOnglet is loaded as the background
	 * picture only when it is non-empty; 5 dp of left and right padding keeps text off the label
	 * edges.
	 */
	final TabStrip strip;public TabLabelView(TabStrip system,Context context) {super(context);strip=system;setGravity(Gravity.CENTER);String m = this.strip.tarrainOnglet.getTitle();if (!StringHelper.isEmpty(m))	{	setBackgroundDrawable(BitmapLoader.loadDrawable(m));}setPadding(BitmapUtils.dpToPx(5), 0, BitmapUtils.dpToPx(5), 0);}

	/**
	 * Measures normally first, then measures again with tabWidthLimit as an exact width only when
	 * a positive limit is exceeded; with a limit of 120 px, a natural width of 180 px becomes 120
	 * and a natural width of 90 px stays 90. A limit of zero or less disables the cap.
	 */
	@Override
	public void onMeasure(int widthMeasureSpec,	int heightMeasureSpec	)	{super.onMeasure(widthMeasureSpec, heightMeasureSpec);if (strip.tabWidthLimit > 0 && getMeasuredWidth() > strip.tabWidthLimit)	{super.onMeasure(MeasureSpec.makeMeasureSpec(strip.tabWidthLimit, MeasureSpec.EXACTLY), heightMeasureSpec);}}

	/**
	 * The icon position picks one compound slot for the picture: 8192 bottom, 16384 left, 32768
	 * right, any other value top. The other three slots are cleared, and a null picture clears all
	 * four.
	 */
	final void updateCompoundDrawable(Drawable picture) {switch (strip.tarrainOnglet.getIconPosition())	{	case 8192 :setCompoundDrawablesWithIntrinsicBounds(null, null, null, picture);break;	case 16384 :setCompoundDrawablesWithIntrinsicBounds(picture, null, null, null);break;	case 32768 :setCompoundDrawablesWithIntrinsicBounds(null, null, picture,null);	break;default :setCompoundDrawablesWithIntrinsicBounds(null, picture, null, null);break;	}}
	/**
	 * Text colour comes from style element 2 and font settings from element 4, and the casts fail
	 * if the sheet holds other types there. The onDraw that follows handles icon-only tabs: with
	 * blank text and a top drawable, the bounds are zeroed so the normal draw paints nothing
	 * there. The drawable is then painted at its intrinsic size, centred; a 24×24 icon in a 100×48
	 * view lands at (38, 12).
	 */
	final void applyStyle(StyleSheet style) {this.setTextColor(((ColorValue) style.getStyleElement(2, false)).getColor());TextStyler styler = (TextStyler) style.getStyleElement(4, true);styler.applyTo(this);}@Override
	protected void onDraw(Canvas canvas) {if (getText().toString().trim().equals("")) {Drawable drawable = getCompoundDrawables()[1];if (drawable != null) {drawable.setBounds(0, 0, 0, 0);	super.onDraw(canvas);int width = drawable.getIntrinsicWidth();int height = drawable.getIntrinsicHeight();	int left = (getWidth() - width) / 2;int top = (getHeight() - height) / 2;drawable.setBounds(left, top, left + width,	top + height);	drawable.draw(canvas);}else {super.onDraw(canvas);}}else {super.onDraw(canvas);}}
}
