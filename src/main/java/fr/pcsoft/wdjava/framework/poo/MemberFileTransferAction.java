/*
 * Moves one member value between a WDClasse and the item of the same name in a FichierHF. The
 * member name loses a leading prefix, the item is looked up with the result, and the value goes in
 * the direction set by bFichierVersMemoire. Nothing happens for a null member or an unknown item.
 */
package fr.pcsoft.wdjava.framework.poo;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.hf.FichierHF;
import fr.pcsoft.wdjava.framework.hf.RubriqueHF;

class MemberFileTransferAction extends WDClasse.Membre {

  /**
   * Leading text removed from member names before the item lookup; built once at class load.
   */
  private final static String prefix;
  static {
    prefix = decryptString(toDecodeArray("") );
  }
  final WDClasse classe;
  final FichierHF fichier;
  /**
   * true copies the item value into the member; false copies the member value into the item.
   */
  final boolean bFichierVersMemoire;

  MemberFileTransferAction(WDClasse _classe, FichierHF _fichier, boolean _acc_VL) {
    this.classe = _classe;
    this.fichier = _fichier;
    this.bFichierVersMemoire = _acc_VL;
  }

  @Override
  protected void action() {
    if (m_refMembre != null) {
      String nmb = m_strNomMembre;
      // Only a leading occurrence is removed; any other name is looked up unchanged.
      if (nmb.startsWith(prefix)) {
        nmb = nmb.substring(prefix.length());
      }
      final RubriqueHF y_contenu = fichier.getRubrique(nmb);
      if (y_contenu != null) {
        if (bFichierVersMemoire) {
          m_refMembre.setValeur(((WDObjet) y_contenu).getValeur());
        } else {
          ((WDObjet) y_contenu).setValeur(m_refMembre.getValeur());
        }
      }
    }
  }

  /**
   * Masks by index modulo 5 are 65, 17, 108, 124, 71, so index 5 uses 65 again; the char array
   * passed in is modified in place.
   */
  private static String decryptString(char[] chaineACrypter) {
    for (int longueurChaine = chaineACrypter.length, i = 0; longueurChaine > i; i++) {
      char masque = 0;
      switch (i % 5) {
        case 0:
          masque = 65;
          break;
        case 1:
          masque = 17;
          break;
        case 2:
          masque = 108;
          break;
        case 3:
          masque = 124;
          break;
        default:
          masque = 71;
          break;
      }
      chaineACrypter[i] ^= masque;
    }
    return new String(chaineACrypter).intern();
  }

  /**
   * A one-char literal is XORed with 71 here and then with 65 in decryptString.
   */
  private static char[] toDecodeArray(String chaine) {
    char[] chaineACrypter = chaine.toCharArray();
    if (chaineACrypter.length == 1) {
      chaineACrypter[0] ^= 71;
    }
    return chaineACrypter;
  }

}
