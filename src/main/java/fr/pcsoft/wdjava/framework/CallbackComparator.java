/*
 * Orders WDObjet values by calling a callback procedure with the two operands in order. The
 * callback's result, converted with getInt, becomes the comparison result, so the callback's sign
 * decides the order. An IllegalArgumentException is reported through WDErreurManager, and a null
 * result is reported with the message built from messageKey. Any other exception makes the pair
 * compare as equal.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.util.Comparator;

class CallbackComparator implements Comparator {
   private static final String messageKey = decode(prepareChars(""));

   private final WDCallback callback;

   public CallbackComparator(WDCallback pi_callback) {
      this.callback = pi_callback;
   }

   /**
    * Same in-place XOR scheme as in BinaryMemo, with a different set of five key values that
    * cycles on index mod 5.
    */
   private static String decode(char[] p) {
      int lenght = p.length;
      for (int i = 0; lenght > i; i++) {
         char c = p[i];
         int k;
         switch (i % 5) {
         case 0:
            k = 80;
            break;
         case 1:
            k = 26;
            break;
         case 2:
            k = 84;
            break;
         case 3:
            k = 21;
            break;
         default:
            k = 4;
            break;
         }
         p[i] = (char) (k ^ c);
      }
      return new String(p).intern();
   }

   private static char[] prepareChars(String p) {
      char[] p2 = p.toCharArray();
      if (p2.length == 1) {
         p2[0] ^= 4;
      }
      return p2;
   }

   public int compare(Object objet1, Object objet2) {
      int r = 0;

      WDObjet o1 = (WDObjet) objet1;
      WDObjet o2 = (WDObjet) objet2;
      WDObjet resultat;
      // On appelle la fonction de comparaison
      try {
         // The objects are cast without a check, so any non-WDObjet element fails with
         // ClassCastException before the callback runs.
         resultat = this.callback.executerProcedureCallback(new WDObjet[] {o1, o2}, 1);
      } catch (IllegalArgumentException e) {
         WDErreurManager.throwMessage(e.getMessage());
         resultat = null;
      } catch (Exception e) {
         // Returning 0 here makes the failed pair count as equal, and the sort goes on.
         return r;
      }

      if (resultat == null) {
         WDErreurManager.throwMessage(WDMSG.formatMessageNoArgs(messageKey));
      }
      // On converti le résultat en entier
      r = resultat.getInt();
      return r;
   }
}
