/*
 * Builds one string key from path, transparency and symmetry and forwards each get, put and remove
 * to a single ScaledBitmapCache.
 */
package fr.pcsoft.wdjava.framework.ihm.bitmap;

import android.graphics.Bitmap;

/** Cache de bitmaps limité au huitième de la mémoire de l'application (en octets). */
class DefaultBitmapCache implements BitmapCacheManager
{
	/**
	 * maxMemory is a long and may exceed int range, so the eighth is capped at Integer.MAX_VALUE
	 * before the cast; 512 MiB gives 64 MiB.
	 */
	private final ScaledBitmapCache cache = new ScaledBitmapCache(this, (int) Math.min(Integer.MAX_VALUE, Runtime.getRuntime().maxMemory() / 8));

	private static String cle(String chemin, int transparence, int symetrie)
	{
		// Lower-casing lets paths differing only in case share an entry: "A.png", 50, 1 gives
		// "a.png|50|1".
		return chemin.toLowerCase() + "|" + transparence + "|" + symetrie;
	}

	@Override
	public Bitmap get(String chemin, int transparence, int symetrie)
	{
		return cache.get2(cle(chemin, transparence, symetrie));
	}

	@Override
	public void put(String chemin, Bitmap image, int transparence, int symetrie)
	{
		cache.put(cle(chemin, transparence, symetrie), image);
	}

	@Override
	public void remove(String chemin, int transparence, int symetrie)
	{
		cache.remove(cle(chemin, transparence, symetrie));
	}
}
