/*
 * Writes each member into a separate object, clone. The field is located on the class of classe
 * but read and written on clone, so clone must be an instance of that class, or Field.get/set
 * throw. An allocated value is stored in clone as a getClone copy. A null or unallocated value
 * releases what clone already holds. Fields marked NoCopy and WDVarNonAllouee.ref are skipped. An
 * unknown field does nothing.
 */
package fr.pcsoft.wdjava.framework.poo;

import fr.pcsoft.annotation.NoCopy;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDVarNonAllouee;
import fr.pcsoft.wdjava.framework.debug.DebugLog;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;

class MemberReleaseAction extends WDClasse.Membre {

  /**
   * Log text placed before (index 0) and after (index 1) the member name.
   */
  private static final String[] strings = {
    decryptString (toDecodeArray ("")),
    decryptString (toDecodeArray (""))
  };


  final WDClasse classe;


  /**
   * Receiver of the copies; classe only supplies the class used to find the field.
   */
  final WDObjet clone;

  MemberReleaseAction(WDClasse _classe, WDObjet _clone) {
    this.classe = _classe;
    this.clone = _clone;
  }

  @Override
  protected void action() {

    final Field membre = ReflectionUtils.findDeclaredField(this.classe.getClass(), this.m_strNomMembre, true);
    if (membre != null) {
      final Annotation annotation = membre.getAnnotation(NoCopy.class);
      try {
        // annotated members are left untouched
        final boolean bLibererCollection = (annotation == null);
        // WDVarNonAllouee.ref is skipped as well, so it neither copies nor releases.
        if (bLibererCollection && m_refMembre != WDVarNonAllouee.ref) {
          if (m_refMembre != null && m_refMembre.isAlloue()) {

            // The getClone result is stored, not the reference held by the member.
            final WDObjet tmp = m_refMembre.getClone();
            membre.set(clone, tmp);
          } else {


            // Releases the object currently in clone's field rather than clearing the field.
            final WDObjet refClone = (WDObjet) membre.get(clone);
            refClone.liberer();
          }
        }
      } catch (IllegalAccessException e) {
        DebugLog.logError(strings[0] + m_strNomMembre
            + strings[1], e);
      }
    }

  }

  /**
   * Masks by index modulo 5 are 10, 32, 30, 106, 111; e.g. index 8 uses 106.
   */
  private static String decryptString(char[] chaineACrypter) {
    for (int longueurChaine = chaineACrypter.length, i = 0; longueurChaine > i; i++) {
      char masque = 0;
      switch (i % 5) {
        case 0:
          masque = 10;
          break;
        case 1:
          masque = 32;
          break;
        case 2:
          masque = 30;
          break;
        case 3:
          masque = 106;
          break;
        default:
          masque = 111;
          break;
      }
      chaineACrypter[i] ^= masque;
    }
    return new String(chaineACrypter).intern();
  }

  /**
   * A one-char literal is XORed with 111 here and then with 10 in decryptString.
   */
  private static char[] toDecodeArray(String chaine) {
    char[] chaineACrypter = chaine.toCharArray();
    if (chaineACrypter.length == 1) {
      chaineACrypter[0] ^= 111;
    }
    return chaineACrypter;
  }

}
