/*
 * Walks a BaseElementCollection for the runtime's for-each loop on top of ParcoursCollection, and
 * keeps the owning collection so that the loop variable can be checked. The constructor passes its
 * bounds, step and flags unchanged to the superclass. checkVariable runs the inherited checks
 * first, then reports an error when the loop variable's external type code differs from the
 * owner's getTypeElement.
 */
package fr.pcsoft.wdjava.framework.collection;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.conversion.Conversion;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.pourtout.parcours.ParcoursCollection;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

class CollectionCursor<T extends WDObjet> extends ParcoursCollection {
	
	private static final String typeErrorMessage = decrypt(toChars(""));
	
	/**
	 * Typed collection whose element type the loop variable must match; creerParcours passes the
	 * same object as the traversed collection.
	 */
	final BaseElementCollection<T> owner;
		
	CollectionCursor(BaseElementCollection<T> collection, ElementCollection p_varParcourue, WDObjet p_debut, WDObjet p_fin, WDObjet p_pas, boolean p_triCroissant, boolean p_rechercheRapide) {
		super(p_varParcourue, p_debut, p_fin, p_pas, p_triCroissant, p_rechercheRapide);
		owner = collection;
	}	
	
	@Override
		protected void checkVariable() {
			super.checkVariable();
			// La variable de parcours doit être du type des éléments de la collection
			if( variable.getTypeVarExt()!=owner.getTypeElement() ) {
				WDErreurManager.signalerErreur(WDMSG.formatMessage(typeErrorMessage,variable.getNomType(),Conversion.messageForCode(owner.getTypeElement())));
			}		
		}

	private static String decrypt(char[] in) {
		for (int x = 0, len = in.length; len > x; ++x) {
			char ch = in[x];
			int key;
			switch (x % 5) {
			case 0:
				key = 0x2f;
				break;
			case 1:
				key = 0x3b;
				break;
			case 2:
				key = 0x5c;
				break;
			case 3:
				key = 0x58;
				break;
			default:
				key = 0x74;
				break;
			}
			in[x] = (char) (ch ^ key);
		}
		return new String(in).intern();
	}

	private static char[] toChars(String in) {
		final char[] out=in.toCharArray();
		if (out.length == 1) {
			out[0] ^=0x74;
		}
		return out;
	}
}
