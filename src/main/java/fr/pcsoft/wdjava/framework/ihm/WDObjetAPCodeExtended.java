package fr.pcsoft.wdjava.framework.ihm;

/** An object with code that has a name and a place in a window: a window, a control, a column. */
public abstract class WDObjetAPCodeExtended extends ObjetAPCode
{
	protected String nom = "";
	private String nomNoeudPersistance = null;

	public String _getNom()
	{
		return nom;
	}

	public abstract Fenetre getFenetreMere();

	public abstract Controle getPere();

	public boolean isFenetre()
	{
		return false;
	}

	public boolean isColonne()
	{
		return false;
	}

	public void setNomNoeudPersistance(String nomNoeud, int type)
	{
		nomNoeudPersistance = nomNoeud;
	}

	public String getNomNoeudPersistance()
	{
		return nomNoeudPersistance;
	}
}
