package fr.pcsoft.wdjava.framework.ihm.bitmap;

/** Cache d'images par chemin, transparence et symétrie. */
public interface BitmapCache<T>
{
	T get(String chemin, int transparence, int symetrie);
	void put(String chemin, T image, int transparence, int symetrie);
	void remove(String chemin, int transparence, int symetrie);
}
