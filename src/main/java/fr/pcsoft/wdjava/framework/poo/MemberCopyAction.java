/*
 * Copies one member value into the target object through reflection. action() looks up the field
 * named by the inherited m_strNomMembre on the runtime class of classe, then handles the inherited
 * m_refMembre in one of three ways: it stores a shared array reference, stores a clone, or
 * releases what the field already holds. WDVarNonAllouee.ref is ignored. A missing field is logged
 * as info, and an access failure is logged as an error.
 */
package fr.pcsoft.wdjava.framework.poo;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDTableauBase;
import fr.pcsoft.wdjava.framework.WDVarNonAllouee;
import fr.pcsoft.wdjava.framework.debug.DebugLog;

import java.lang.reflect.Field;

class MemberCopyAction extends WDClasse.Membre {

  /**
   * Log text fragments, built once at class load; indexes 3 and 2 wrap the member name in the
   * error log, and indexes 1 and 0 wrap it in the info log.
   */
  private final static String[] strings;
  static {
    strings = new String[] {
        decryptString(toDecodeArray("")),
        decryptString(toDecodeArray("")),
        decryptString(toDecodeArray("")),
        decryptString(toDecodeArray("")) };
  }

  final WDClasse classe;

  MemberCopyAction(WDClasse _classe) {
    this.classe = _classe;
  }

  @Override
  protected void action() {
    // With true, super class fields are searched too; null falls through to the info log below.
    final Field membre = ReflectionUtils.findDeclaredField(this.classe.getClass(), m_strNomMembre, true);
    if (membre != null) {
      try {
        // All four conditions must hold for sharing; a local instance, an associative array or a
        // WDStructure target takes the copy branch instead.
        if (m_refMembre instanceof WDTableauBase
            && !((WDTableauBase) m_refMembre).isInstanceLocale()
            && !(classe instanceof WDStructure)
            && !((WDTableauBase) m_refMembre).isTableauAssociatif()) {
          // the array is shared by reference
          membre.set(this.classe, m_refMembre);
        } else if (m_refMembre != WDVarNonAllouee.ref) {

          // A null or unallocated value does not replace the field; it releases the object the
          // field already holds.
          if (m_refMembre != null && m_refMembre.isAlloue()) {
            final WDObjet wdO = m_refMembre.getClone();
            membre.set(this.classe, wdO);
          } else {
            final WDObjet ref = (WDObjet) membre.get(this.classe);
            ref.liberer();
          }
        }
      } catch (final IllegalAccessException e) {
        DebugLog.logError(strings[3] + m_strNomMembre + strings[2], e);
      }
    } else {
      DebugLog.logInfo(strings[1] + m_strNomMembre
          + strings[0]);
    }

  }

  /**
   * XORs each char in place with a mask chosen by its index modulo 5 (102, 95, 2, 42, 103,
   * repeating, so index 6 uses 95), then interns the result.
   */
  private static String decryptString(char[] chaineACrypter) {
    for (int longueurChaine = chaineACrypter.length, i = 0; longueurChaine > i; i++) {
      char masque = 0;
      switch (i % 5) {
        case 0:
          masque = 102;
          break;
        case 1:
          masque = 95;
          break;
        case 2:
          masque = 2;
          break;
        case 3:
          masque = 42;
          break;
        default:
          masque = 103;
          break;
      }
      chaineACrypter[i] ^= masque;
    }
    return new String(chaineACrypter).intern();
  }

  /**
   * A one-char literal is XORed with 103 here and then with 102 in decryptString.
   */
  private static char[] toDecodeArray(String chaine) {
    char[] chaineACrypter = chaine.toCharArray();
    if (chaineACrypter.length == 1) {
      chaineACrypter[0] ^= 103;
    }
    return chaineACrypter;
  }

}
