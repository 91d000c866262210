/*
 * A PathNormalizer that rewrites each input by calling StringHelper.translate with literals[0]
 * then literals[1], whatever the input's length, position or component. Both literals are set up
 * when the class loads: the static block passes each through toChars then decode and stores them
 * in a final static array.
 */
package fr.pcsoft.wdjava.framework.ihm.date;

import fr.pcsoft.wdjava.framework.conversion.StringHelper;
import fr.pcsoft.wdjava.framework.ihm.TextComponent;

class TransformFilterX implements PathNormalizer {
   private static final String[] literals;
   final MaskFormatter formatter;

   TransformFilterX(MaskFormatter formatter) {
      this.formatter = formatter;
   }

   // Reverses the XOR masking of an obfuscated literal
   private static String decode(char[] chars) {
      int length = chars.length;

      // Every fifth character reuses a key: indices 0 and 5 take 18, index 3 takes the backslash
      // key.
      for(int i = 0; length > i; ++i) {
         char current = chars[i];
         int key;
         switch(i % 5) {
         case 0:
            key = 18;
            break;
         case 1:
            key = 7;
            break;
         case 2:
            key = 16;
            break;
         case 3:
            key = '\\';
            break;
         default:
            key = 65;
         }

         chars[i] = (char)(key ^ current);
      }

      return (new String(chars)).intern();
   }

   private static char[] toChars(String text) {
      char[] chars = text.toCharArray();
      // A one-character text is XORed with 65 before decode runs.
      if(chars.length == 1) {
         chars[0] = (char)(chars[0] ^ 65);
      }

      return chars;
   }

   @Override
   public String filter(String input, int position, TextComponent component) {
      String result = input;
      result = StringHelper.translate(result, literals[0], literals[1]);
      return result;
   }

   static {
      String[] values = new String[2];
      values[0] = decode(toChars(""));
      values[1] = decode(toChars(""));
      literals = values;
   }
}
