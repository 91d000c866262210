package fr.pcsoft.wdjava.framework.collection;

import fr.pcsoft.wdjava.framework.WDObjet;

/** Base of the collection variables: a value of the language that holds elements. */
public abstract class AbstractElementCollection extends WDObjet implements ElementCollection
{
	/** Gives the variable back its initial (empty) state. */
	public abstract void razVariable();
}
