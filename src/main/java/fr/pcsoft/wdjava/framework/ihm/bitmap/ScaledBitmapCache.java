package fr.pcsoft.wdjava.framework.ihm.bitmap;

import android.graphics.Bitmap;

import fr.pcsoft.wdjava.framework.conversion.cache.LruCache;

/**
 * Gestionnaire mémoire pour le stockage des Bitmap.
 */
class ScaledBitmapCache extends LruCache<String, Bitmap>
{
	final DefaultBitmapCache cache;
	
	ScaledBitmapCache(DefaultBitmapCache cache, int nCacheSizing)
	{
		super(nCacheSizing);
		this.cache = cache;
	}

	
	@Override
	protected int sizeOf(String key, Bitmap value)
	{
		// Renvoi la taille de l'image
		return value != null ? (value.getRowBytes() * value.getHeight()) : 0;
	}
}
