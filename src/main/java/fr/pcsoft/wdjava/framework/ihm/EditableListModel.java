package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.exception.WDException;

/**
 * Interface définissant l'utilisation et la présence de méthodes d'ajout et de suppression d'item.<br>
 *
 */
public interface EditableListModel extends Composant
{
	/**
	 * Retourne true si la source de données est en mémoire.
	 * @return Etat de la source de données.
	 */
	public boolean isMemoire();
	/**
	 * Ajoute des éléments à la source de données.
	 *
	 * @param s Les chaines de données.
	 * @return true si les éléments ont été ajoutés, false sinon.
	 */
	public boolean ajouterElements(String s);
	/**
	 * Ajoute un élément à la source de données.
	 *
	 * @param sup La chaine à ajouter.
	 * @return true si l'élément a été ajouté, false sinon.
	 */
	public boolean ajouterElement(String sup);
	/**
	 * Insère un élément à la position indiquée.
	 *
	 * @param sup Données à insérer.
	 * @param l_expre Position d'insertion.
	 * @return true si l'insertion a été faite. false sinon.
	 */
	public boolean insererElement(String sup, int l_expre);
	/**
	 * Insère un élément.
	 *
	 * @param data Données à insérer.
	 * @return true si l'insertion est correctement effectuée.
	 */
	public boolean insererElement(String data);
	/**
	 * Supprime l'élément sélectionné.
	 */
	public void supprimerElementSelectionne();
	/**
	 * Supprime le tout.
	 */
	public void supprimerTout();
	/**
	 * Supprime l'élément à la position indiquée.
	 * @param position Position de la ligne à supprimer.
	 * @throws WDException En cas d'erreur lors de la suppression.
	 */
	public void supprimerElementA(int position) throws WDException;
	/**
	 * Modifie l'élément à la position indiquée.
	 * @param nouvellesDonnees  Les nouvelles données à placer.
	 * @param col  La position à modifier.
	 * @throws WDException En cas d'erreur lors de la modification.
	 */
	public void modifierElement(String nouvellesDonnees, int col) throws WDException;
	/**
	 * Modifie la ligne courante de la liste.
	 * @param nouvellesDonnees les nouvelles données à placer.
	 */
	public void modifierElement(String nouvellesDonnees);
	/**
	 * Échange deux lignes.
	 * @param Premierecolonne Indice de la première ligne.
	 * @param SecondeColonne Indice de la seconde ligne.
	 * @param objAffiche Indicateur booléen associé à l'échange.
	 */
	public void echangerLigne(int Premierecolonne, int SecondeColonne,boolean objAffiche);
	/**
	 * Déplace une ligne jusqu'à une destination.
	 * @param nLineASusp Indice de la ligne à déplacer.
	 * @param nLineDest Destination de la ligne à déplacer.
	 * @param objAffiche Indicateur booléen associé au déplacement.
	 */
	public void deplacerLigne( int nLineASusp, int nLineDest,boolean objAffiche);
	/**
	 * Retourne les valeurs associées à un lien de la liste.
	 *
	 * @param nomExpre Nom du lien.
	 * @return Les valeurs associées au lien.
	 */
	public String[] valeurGLien(String nomExpre);

}
