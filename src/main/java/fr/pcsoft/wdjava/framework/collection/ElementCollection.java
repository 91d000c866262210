/*
 * Declares what the runtime needs from an element collection: adding, inserting and removing
 * elements, lookup by index or name, counting, traversal through creerParcours and type queries.
 * In BaseElementCollection, getElementByIndice takes a 0-based index, while insererElement and
 * supprimerElement take 1-based positions.
 */
package fr.pcsoft.wdjava.framework.collection;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;

public interface ElementCollection {

	abstract public int ajouterElement(WDObjet p_instance);

	abstract public int chercher(int p_nbToFind, WDObjet[] p_tabObsoletes);

	abstract public IWDParcours creerParcours(WDObjet p_debut, WDObjet p_pas, WDObjet p_fin, WDObjet p_ou, boolean p_traitementComplet, boolean p_triDecroissant);

	abstract public WDObjet creerVariableParcours();

	abstract public Class getClasseType();

	abstract public WDObjet getElementByIndice(long p_index);

	abstract public WDObjet getElementByName(String p_valeur);

	abstract public long getNbElementTotal();

	abstract public int getTypeElement();

	abstract public void insererElement(WDObjet p_valeur, WDObjet p_index);

	abstract public boolean isAlloue();

	abstract public void supprimerElement(WDObjet p_valeur);

	abstract public void supprimerTout();

	abstract public void trier(int p_ordre, WDObjet p_cle);	
	
}
