package fr.pcsoft.wdjava.framework.ihm.zr;

import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.ihm.Champ;

/** An attribute of a repeated zone: one value per row, shown in a property of a control of the row. */
public class WDAttributZR
{
	private String nom = "";
	private Champ champAssocie = null;
	private EWDPropriete proprieteAssociee = EWDPropriete.PROP_VALEUR;
	private int indiceAttribut = -1;

	public void initialiserObjet()
	{
	}

	public void initialiserSousObjets()
	{
	}

	public void terminerInitialisation()
	{
	}

	public void setNom(String nom)
	{
		this.nom = nom;
	}

	public String getNom()
	{
		return nom;
	}

	public void setChampAssocie(Champ champ)
	{
		champAssocie = champ;
	}

	public Champ getChampAssocie()
	{
		return champAssocie;
	}

	public void setProprieteAssocie(EWDPropriete propriete)
	{
		proprieteAssociee = propriete;
	}

	public EWDPropriete getProprieteAssocie()
	{
		return proprieteAssociee;
	}

	/** Rank of the attribute in its zone, from 0: the rank of its value in each row. */
	public int getIndiceAttribut()
	{
		return indiceAttribut;
	}

	public void setIndiceAttribut(int indice)
	{
		indiceAttribut = indice;
	}
}
