package fr.pcsoft.wdjava.framework.serialisation;

import fr.pcsoft.wdjava.framework.WDObjet;

import java.io.IOException;

/** Writes the members of an object, one after the other, in a serialised form. */
public interface Serialiseur
{
	/** Name of the member being written, null once it is written. */
	void setNomMembre(String nom);

	void ecrireMembre(String nom, WDObjet valeur) throws IOException;
}
