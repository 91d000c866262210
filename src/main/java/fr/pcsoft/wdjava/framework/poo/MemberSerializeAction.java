/*
 * Writes one member through a Serialiseur. The name loses a leading prefix, is set as the
 * serializer's current member name around ecrireMembre, and is reset to null in finally. An
 * IOException is not thrown; it goes into the shared exception array, where a later failure
 * overwrites an earlier one. Null members are skipped.
 */
package fr.pcsoft.wdjava.framework.poo;

import fr.pcsoft.wdjava.framework.serialisation.Serialiseur;

import java.io.IOException;

class MemberSerializeAction extends WDClasse.Membre {

  private final static String prefix;
  static {
    prefix = decryptString(toDecodeArray("") );
  }
  final WDClasse classe;
  final Serialiseur serialiseur;
  /**
   * One-element array shared with the caller; slot 0 is written only on failure and otherwise
   * keeps its previous content.
   */
  final IOException[] exception;

  MemberSerializeAction(WDClasse _classe, Serialiseur _serialiseur, IOException[] _exception) {
    this.classe = _classe;
    serialiseur = _serialiseur;
    exception = _exception;
  }

  @Override
  protected void action() {
    if (m_refMembre != null) {
      String nmb = m_strNomMembre;
      // The stripped name serves both as the current name and as the key passed to ecrireMembre.
      if (nmb.startsWith(prefix)) {
        nmb = nmb.substring(prefix.length());
      }
      try {
        serialiseur.setNomMembre(nmb);
        serialiseur.ecrireMembre(nmb, m_refMembre);
      } catch (IOException e) {
        // kept for the caller, which reads it after the members were visited
        this.exception[0] = e;
      } finally {
        // Runs even after an error, so no name is left set for the next write.
        serialiseur.setNomMembre(null);
      }
    }
  }

  /**
   * Masks by index modulo 5 are 61, 59, 124, 62, 14, repeating from index 5.
   */
  private static String decryptString(char[] chaineACrypter) {
    for(int longueurChaine=chaineACrypter.length, i=0; longueurChaine > i ; i++) {
      char masque = 0;
      switch(i % 5) {
        case 0:
          masque = 61;
          break;
        case 1:
          masque = 59;
          break;
        case 2:
          masque = 124;
          break;
        case 3:
          masque = 62;
          break;
        default:
          masque = 14;
          break;
     }
      chaineACrypter[i] ^= masque;
    }
    return new String(chaineACrypter).intern();
  }

  /**
   * A one-char literal is XORed with 14 here and then with 61 in decryptString.
   */
  private static char[] toDecodeArray(String chaine) { 
    char[] chaineACrypter = chaine.toCharArray();
    if (chaineACrypter.length == 1) {
      chaineACrypter[0] ^= 14; 
    }
    return chaineACrypter;
  }

}
