package fr.pcsoft.wdjava.framework.ihm.bitmap;

import android.graphics.Bitmap;

/** Cache de bitmaps des images des champs. */
interface BitmapCacheManager extends BitmapCache<Bitmap>
{
}
