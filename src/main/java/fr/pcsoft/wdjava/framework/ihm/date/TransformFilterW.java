/*
 * A PathNormalizer that maps input through StringHelper.translate with literals[1] and
 * literals[0], for any input length and without reading the component or caret position. The
 * literals table has two entries, filled once by the static block at class load through toChars
 * and decode.
 */
package fr.pcsoft.wdjava.framework.ihm.date;

import fr.pcsoft.wdjava.framework.conversion.StringHelper;
import fr.pcsoft.wdjava.framework.ihm.TextComponent;

class TransformFilterW implements PathNormalizer {
   private static final String[] literals;
   final MaskFormatter formatter;

   TransformFilterW(MaskFormatter formatter) {
      this.formatter = formatter;
   }

   // Reverses the XOR masking of an obfuscated literal
   private static String decode(char[] chars) {
      int length = chars.length;

      // The key depends only on i % 5, so indices 3 and 13 both use 1 and index 4 uses 7; the
      // array is overwritten in place.
      for(int i = 0; length > i; ++i) {
         char current = chars[i];
         int key;
         switch(i % 5) {
         case 0:
            key = 93;
            break;
         case 1:
            key = 48;
            break;
         case 2:
            key = 89;
            break;
         case 3:
            key = 1;
            break;
         default:
            key = 7;
         }

         chars[i] = (char)(key ^ current);
      }

      return (new String(chars)).intern();
   }

   private static char[] toChars(String text) {
      char[] chars = text.toCharArray();
      if(chars.length == 1) {
         chars[0] = (char)(chars[0] ^ 7);
      }

      return chars;
   }

   @Override
   public String filter(String input, int position, TextComponent component) {
      String result = input;
      result = StringHelper.translate(result, literals[1], literals[0]);
      return result;
   }

   static {
      String[] values = new String[2];
      values[0] = decode(toChars(""));
      values[1] = decode(toChars(""));
      literals = values;
   }
}
