package fr.pcsoft.wdjava.framework.ihm;

import java.util.LinkedHashMap;
import java.util.Locale;

/** What holds controls by name: a window. */
public abstract class ConteneurChamps extends WDObjetAPCodeExtended
{
	protected final LinkedHashMap<String, ChampBase> champs = new LinkedHashMap<String, ChampBase>();
	private String champPrecedent = "";

	public void ajouter(String nomChamp, ChampBase champ)
	{
		champ.conteneurParent = this;
		champs.put(nomChamp.toUpperCase(Locale.ROOT), champ);
	}

	public ChampBase getFils(String nomChamp)
	{
		return champs.get(nomChamp.toUpperCase(Locale.ROOT));
	}

	/** The name of the control that had the focus before the current one. */
	public String getChampPrecedent()
	{
		return champPrecedent;
	}

	void setChampPrecedent(String nomChamp)
	{
		champPrecedent = nomChamp;
	}
}
