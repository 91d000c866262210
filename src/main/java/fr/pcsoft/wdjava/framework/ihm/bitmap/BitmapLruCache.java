/*
 * LRU cache of bitmaps keyed by string that reports each entry's size as the byte count of its
 * pixel data. It keeps the manager reference next to the sizing passed to the base cache.
 */
package fr.pcsoft.wdjava.framework.ihm.bitmap;

import android.graphics.Bitmap;

import fr.pcsoft.wdjava.framework.conversion.cache.LruCache;

/**
 * Gestionnaire mémoire pour les Bitmap.
 */
class BitmapLruCache extends LruCache<String, Bitmap>
{
	final BitmapCacheManager manager;
	
	BitmapLruCache(BitmapCacheManager manager, int nCacheSizing)
	{
		super(nCacheSizing);
		this.manager = manager;
	}

	/**
	 * Size is row bytes times height. For example, a 100 by 50 ARGB_8888 bitmap has 400 row bytes,
	 * so it weighs 400 × 50 = 20000.
	 */
	@Override
	protected int sizeOf(String key, Bitmap value)
	{
		// Renvoi la taille de l'image
		return value != null ? (value.getRowBytes() * value.getHeight()) : 0;
	}
}
