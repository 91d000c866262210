package fr.pcsoft.wdjava.framework.pourtout.parcours;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.collection.ElementCollection;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;

/** A FOR EACH loop over the elements of a collection, written into the loop variable. */
public class ParcoursCollection implements IWDParcours
{
	protected ElementCollection collection;
	/** the loop variable */
	protected WDObjet variable;

	public ParcoursCollection(ElementCollection collection, WDObjet variable, WDObjet fin, WDObjet pas, boolean triCroissant, boolean rechercheRapide)
	{
		this.collection = collection;
		this.variable = variable;
	}

	/** Checks that the loop variable can take the elements; any variable can here, subclasses narrow it. */
	protected void checkVariable()
	{
	}

	public void release()
	{
		collection = null;
		variable = null;
	}
}
