package fr.pcsoft.wdjava.framework.ihm.utils;

import android.content.res.Resources;
import android.util.TypedValue;

/** Sizes given in centimetres, in the screen's pixels. */
public final class DimensionUtils
{
	public static int convertirEnPixels(int centimetres)
	{
		return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, centimetres * 10f, Resources.getSystem().getDisplayMetrics()));
	}
}
