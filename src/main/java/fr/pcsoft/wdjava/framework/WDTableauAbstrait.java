/*
 * Declares the shared state and operations of the indexed arrays. Each level keeps either
 * sub-array references or elements, both reached by 1-based indexes through get, which checks the
 * index against size before any lookup. getString joins the entries of the level, each read
 * through get, with CRLF, so nested levels print the same way one inside another. Sorting,
 * searching, resizing, copying and string conversion are left to subclasses.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;

/**
 * Base of the indexed arrays: one level holds either the sub-arrays of the next dimension (subArrays)
 * or, at the last dimension, the elements. Indexes start at 1.
 */
public abstract class WDTableauAbstrait extends WDTableauBase
{
	protected int typeWL;
	protected IWDAllocateur allocateur;
	/** number of dimensions, their sizes, the rank (from 1) of this level's dimension */
	protected int length;
	protected int[] dimensions;
	protected int dimIndex;
	protected int secondDimension;
	/** number of entries of this level */
	protected int size;
	protected WDTableauAbstrait[] subArrays;
	protected WDObjet[] elements;
	protected boolean initialized;

	@Override
	public WDObjet get(int indice)
	{
		// An index of 0 or past size, such as 4 on a level of size 3, is reported as an error
		// naming the index; with size 0 every index is reported.
		if (indice < 1 || indice > size)
		{
			WDErreurManager.throwError(new String[] { String.valueOf(indice) });
		}
		// subArrays comes first: when it is set, the entry is a whole sub-array of the next
		// dimension, otherwise it is an element; index 1 maps to slot 0.
		return subArrays != null ? subArrays[indice - 1] : elements[indice - 1];
	}

	@Override
	public String getString()
	{
		StringBuilder sb = new StringBuilder();
		for (int i = 1; i <= size; i++)
		{
			// There is no separator before the first entry, so a level of two entries gives
			// "a\r\nb".
			sb.append(i > 1 ? "\r\n" : "").append(get(i).getString());
		}
		return sb.toString();
	}

	public abstract boolean estDynamique();
	public abstract boolean isTableauFixe();
	public abstract boolean isNull();
	protected abstract boolean verifCompatAffectation(WDTableauAbstrait autre);
	public abstract void depuisChaine(String enteteFormat, String chaine, String msgErreur);
	public abstract void versChaine(StringBuffer chaine, String enteteFormat, String pied);
	public abstract void copierTableau(WDTableauSource source);
	public abstract void redimensionner(int[] nbElem, int nbDimConservees);
	public abstract int ajouterElement(WDObjet valeur);
	public abstract int insererElement(WDObjet valeur, int indice);
	public abstract void supprimerElement(int indice);
	public abstract void supprimerTout();
	public abstract void trier(boolean ascendant);
	public abstract void trierTableauAvecCallback(WDCallback callback);
	public abstract void trierTableauClasse(String membre);
	public abstract int recherche(WDObjet[] elements, WDObjet valeur, int colonne, int premier, int dernier);
	public abstract int rechercheMultiColonne(WDObjet[] valeurs, WDObjet[] clePos, int premier, int dernier, int[] positions);
	public abstract int rechercheTableauClasse(WDObjet[] elements, String[] membres, WDObjet[] cles, int sens, int nbLigne);
	public abstract int rechercheDichotomique(WDObjet[] elements, WDObjet valeur, int colonne);
	public abstract int rechercheDichotomiqueClasse(WDObjet[] elements, WDObjet[] principal, String[] membres);
	public abstract void trierColonne(int colonne, boolean ascendant);
	public abstract void trierColonnes(int[] positions);
}
