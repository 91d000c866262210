package fr.pcsoft.wdjava.framework.indirection;

import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

/** Finds a window of the project from its name given as text ({name} indirection); keeps what it found until the window closes. */
public final class WDIndirection
{
	private static final HashMap<String, WDFenetre> trouves = new HashMap<String, WDFenetre>();

	private WDIndirection()
	{
	}

	/** The window named nom; null when there is none, or when nom names a member of a window (it holds a dot). The mode is kept for the callers. */
	public static Object get2(String nom, int mode)
	{
		int point = nom.indexOf('.');
		String cle = (point >= 0 ? nom.substring(0, point) : nom).toUpperCase(Locale.ROOT);
		WDFenetre fenetre = trouves.get(cle);
		if (fenetre == null && WDProjet.getInstance() != null)
		{
			fenetre = WDProjet.getInstance().getFenetre(cle);
			if (fenetre != null)
			{
				trouves.put(cle, fenetre);
			}
		}
		return point >= 0 ? null : fenetre;
	}

	public static void notifFermetureFenetre(WDFenetre fenetre)
	{
		for (Iterator<WDFenetre> it = trouves.values().iterator(); it.hasNext();)
		{
			if (it.next() == fenetre)
			{
				it.remove();
			}
		}
	}
}
