/*
 * Component that can display itself in a popup for a given Champ.
 */
package fr.pcsoft.wdjava.framework.ihm;

public interface PopupAffichable 
  extends Composant 
{
    void afficherDansPopup(Champ inChamp);    
}
