/*
 * Releasable, named panel that accepts child fields by name and reports its position as an int
 * array.
 */
package fr.pcsoft.wdjava.framework.ihm;

public interface ZoneVolet extends NamedReleasable{

    void ajouterFils(String mNomChamp, Champ champ);
    
    public int[] getPositionVolet();

}
