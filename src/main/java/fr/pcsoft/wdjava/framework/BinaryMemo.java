/*
 * Wraps a string value that can also carry a buffered byte stream. The stream constructor stores
 * an empty string and keeps the stream, which getFluxOctet hands out. The four setValeur overloads
 * shown store the new value through the parent first, then close and drop the stream. finalize
 * closes a stream that is still held when the object is collected.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.BufferedInputStream;
import java.io.IOException;

public class BinaryMemo extends WDChaine {

   /**
    * Computed once at class load by passing the literal through prepareChars and then decode;
    * getNomType uses it as the key for WDMSG.formatText.
    */
   private static final String messageKey = decode(prepareChars(""));

   /**
    * Null unless the stream constructor was used, and reset to null by the setValeur overloads
    * below and by finalize.
    */
   BufferedInputStream fluxOctet;

   public BinaryMemo() {
   }

   public BinaryMemo(String pi_valeur) {
      super(pi_valeur);
   }

   public BinaryMemo(WDObjet pi_valeur) {
      super(pi_valeur);
   }

   public BinaryMemo(double pi_valeur) {
      super(new WDReel(pi_valeur));
   }

   public BinaryMemo(int pi_valeur) {
      super(new WDEntier(pi_valeur));
   }

   public BinaryMemo(boolean pi_Valeur) {
      super(new WDBooleen(pi_Valeur));
   }

   public BinaryMemo(BufferedInputStream byteStream) {
      // The string part is empty, so the content of such a memo lives only in the stream.
      super("");
      this.fluxOctet = byteStream;
   }

   /**
    * Changes the given array in place: each char is XORed with one of five key values chosen by
    * its index mod 5, so index 0 and index 5 use the same key, and the result is interned.
    */
   private static String decode(char[] p) {
      int lenght = p.length;
      for (int i = 0; lenght > i; i++) {
         char c = p[i];
         int k;
         switch (i % 5) {
         case 0:
            k = 98;
            break;
         case 1:
            k = 115;
            break;
         case 2:
            k = 82;
            break;
         case 3:
            k = 122;
            break;
         default:
            k = 8;
            break;
         }
         p[i] = (char) (k ^ c);
      }
      return new String(p).intern();
   }

   private static char[] prepareChars(String p) {
      char[] p2 = p.toCharArray();
      // Only a one-character array gets its char XORed with 8 before decode; arrays of any other
      // length pass through unchanged.
      if (p2.length == 1) {
         p2[0] ^= 8;
      }
      return p2;
   }

   protected void finalize() throws Throwable {
      if (this.fluxOctet != null) {
         // The reference is cleared whether close succeeds or throws IOException, so the stream is
         // never closed twice.
         try {
            this.fluxOctet.close();
            this.fluxOctet = null;
         } catch (IOException e) {
            this.fluxOctet = null;
         }
      }
      super.finalize();
   }

   public BufferedInputStream getFluxOctet() {
      return this.fluxOctet;
   }

   public String getNomType() {
      return WDMSG.formatText(messageKey);
   }

   public int getTypeVar() {
      return 30;
   }

   public boolean isMemoBinaire() {
      return true;
   }

   public void setValeur(double pi_valeur) {
      super.setValeur(pi_valeur);
      // The value is stored before the stream is released, and the same close-then-null rule as in
      // finalize applies.
      if (this.fluxOctet != null) {
         try {
            this.fluxOctet.close();
            this.fluxOctet = null;
         } catch (IOException e) {
            this.fluxOctet = null;
         }
      }
   }

   public void setValeur(int pi_valeur) {
      super.setValeur(pi_valeur);
      if (this.fluxOctet != null) {
         try {
            this.fluxOctet.close();
            this.fluxOctet = null;
         } catch (IOException e) {
            this.fluxOctet = null;
         }
      }
   }

   public void setValeur(String pi_valeur) {
      super.setValeur(pi_valeur);
      if (this.fluxOctet != null) {
         try {
            this.fluxOctet.close();
            this.fluxOctet = null;
         } catch (IOException e) {
            this.fluxOctet = null;
         }
      }
   }

   public void setValeur(boolean pi_Valeur) {
      super.setValeur(pi_Valeur);
      if (this.fluxOctet != null) {
         try {
            this.fluxOctet.close();
            this.fluxOctet = null;
         } catch (IOException e) {
            this.fluxOctet = null;
         }
      }
   }
}
