/*
 * Keeps framework objects in a Java List that subclasses supply through getElements and create
 * lazily through initList, and exposes them to the runtime with 1-based positions. Public
 * positions are shifted down by one before they reach the list, while getElementByIndice takes the
 * 0-based list index directly. Every insertion goes through insererElement, which checks the
 * element against getClasseType and stores the result of getClone. Searching and sorting are not
 * supported and report an error through WDErreurManager; traversal is handed to CollectionCursor.
 */
package fr.pcsoft.wdjava.framework.collection;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.conversion.Conversion;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.util.Iterator;
import java.util.List;

public abstract class BaseElementCollection<T extends WDObjet> extends AbstractElementCollection {
	
	/**
	 * Message templates built when the class loads: entry 0 is formatted with a position and the
	 * element count, entry 1 is used as is for negative positions, and entry 2 is formatted with a
	 * type name.
	 */
	private static final String[] messages=new String[] { 
			decrypt(toChars("")),
			decrypt(toChars("")),
			decrypt(toChars(""))
	};
	/**
	 * Itérateur sur la liste Java sous jacente, ou null si elle n'existe pas.
	 */
	public final Iterator<T> iterator2() {
		// initList is not called here, so callers must handle null before the first insertion.
		return getElements()!=null?getElements().iterator():null;
	}
	/**
	 * {@inheritDoc}
	 */	
	@Override
	public int ajouterElement(WDObjet p_instance) {
		// Appending inserts at 1-based position count+1, so with 3 elements the new one goes to
		// list index 3; the result is always 0.
		insererElement(p_instance, new WDEntier(getNbElementTotal() + 1));
		return 0;
	}
	/**
	 * Récupération concrète de la liste Java sous jacente
	 * @return la liste des éléments
	 */
	public abstract List<T> getElements();
	
	public abstract void initList();
	/**
	 * {@inheritDoc}
	 */	
	@Override
	public int chercher(int p_nbToFind, WDObjet[] p_tabObsoletes) {
		WDErreurManager.throwError(new String[] { WDMSG.formatMessage(messages[2],getNomType()) });
		return 0;
	}
	/**
	 * {@inheritDoc}
	 */	
	@Override
	public IWDParcours creerParcours(WDObjet p_debut, WDObjet p_pas, WDObjet p_fin, WDObjet p_ou, boolean p_traitementComplet, boolean p_triDecroissant) {
		return new CollectionCursor<T>(this,this, p_debut, p_pas, p_fin, p_traitementComplet, p_triDecroissant);
	}
	/**
	 * {@inheritDoc}
	 */	
	@Override
	public WDObjet get(int p_index) {
		// Takes a 1-based position: position 3 reads list index 2.
		if (p_index < 0) {
			WDErreurManager.throwError(new String[] { WDMSG.getMessage(messages[1]) });
		}
		long nbElementTotal = getNbElementTotal();
		if (p_index > nbElementTotal) {
			WDErreurManager.throwError(new String[] { WDMSG.formatMessage(messages[0], String.valueOf(p_index), String.valueOf(nbElementTotal)) });
		}
		return getElementByIndice(p_index - 1);	
	}
	/**
	 * {@inheritDoc}
	 */	
	@Override
	public WDObjet getElementByIndice(long p_index) {
		// An index outside the list, or a list that does not exist yet (count 0), yields null
		// instead of an error.
		return p_index >=0 && p_index < getNbElementTotal()?getElements().get((int)p_index):null;
	}
	/**
	 * {@inheritDoc}
	 */	
	@Override
	public WDObjet getElementByName(String p_valeur) {
		// The name is parsed as integer text and used as a 1-based position.
		return get(Conversion.parseIntText(p_valeur));
	}
	/**
	 * {@inheritDoc}
	 */	
	@Override
	public long getNbElementTotal() {
		return getElements()!=null?getElements().size():0;
	}
	/**
	 * {@inheritDoc}
	 */	
	@Override
	public void insererElement(WDObjet p_varAjout, WDObjet p_varIndiceLigne) {
		// A null result from checkType means the value does not match the element class and leads
		// to the error branch.
		T value=(T)p_varAjout.checkType(getClasseType());
		if (value!=null) {
			if (getElements()==null) {
				initList();
			}
			// Converts the 1-based position and clamps it to the list: with 2 elements, position
			// 10 gives min(9, 2) = 2 (append), and position 0 or below gives 0 (front).
			int indice = (int) Math.max(0, Math.min(p_varIndiceLigne.getInt() - 1, getNbElementTotal()));
			getElements().add(indice, (T) value.getClone());		
		} else {
			WDErreurManager.throwError(new String[] { WDMSG.formatMessage(messages[2],p_varAjout.getNomType()) });
		}
	}
	/**
	 * {@inheritDoc}
	 */	
	@Override
	public boolean isAlloue(){
		// Always true, even before the list has been created.
		return true;
	}
	/**
	 * {@inheritDoc}
	 */	
	@Override
	public void razVariable() {
		//Non utilisé
	}
	/**
	 * {@inheritDoc}
	 */	
	@Override
	public void supprimerElement(WDObjet p_varValeur) {
		// Converts the 1-based position to a list index before both bounds checks.
		int index = p_varValeur.getInt() - 1;
		long nbElements = getNbElementTotal();
		if (index < 0) {
			WDErreurManager.throwError(new String[] { WDMSG.getMessage(messages[1]) });
		}
		if (index >= nbElements) {
			WDErreurManager.throwError(new String[] { WDMSG.formatMessage(messages[0],String.valueOf(index + 1),String.valueOf(nbElements)) });					
		}
		getElements().remove(index);
	}
	/**
	 * {@inheritDoc}
	 */	
	@Override
	public void supprimerTout() {
		if (getElements() != null) {
			// Removes from the end one element at a time, so the same list instance stays in place
			// and just becomes empty.
			for (int i = getElements().size() - 1; i >= 0; --i) {
				getElements().remove(i);
			}
		}
	}
	/**
	 * {@inheritDoc}
	 */	
	@Override
	public void trier(int p_ordre, WDObjet p_cle) {
		WDErreurManager.throwError(new String[] { WDMSG.formatMessage(messages[2],getNomType()) });
	}	

	/**
	 * Each character is XORed with one of five keys picked by its position modulo 5; the array is
	 * changed in place and the string is interned.
	 */
	private static String decrypt(char[] in) {
		for (int x = 0, len = in.length; len > x; ++x) {
			char ch = in[x];
			int key;
			switch (x % 5) {
			case 0:
				key = 0x23;
				break;
			case 1:
				key = 0x6a;
				break;
			case 2:
				key = 0x29;
				break;
			case 3:
				key = 0x69;
				break;
			default:
				key = 0x38;
				break;
			}
			in[x] = (char) (ch ^ key);
		}
		return new String(in).intern();
	}

	private static char[] toChars(String in) {
		final char[] out=in.toCharArray();
		if (out.length == 1) {
			out[0] ^=0x38;
		}
		return out;
	}
}
