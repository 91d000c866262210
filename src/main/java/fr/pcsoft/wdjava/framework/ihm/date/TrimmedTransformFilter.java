/*
 * A PathNormalizer that passes each input to StringHelper.translate with literals[0] then
 * literals[1] and then trims the result, for any input length and without reading position or
 * component. Both literals are built once by the static block at class load, through toChars then
 * decode.
 */
package fr.pcsoft.wdjava.framework.ihm.date;

import fr.pcsoft.wdjava.framework.conversion.StringHelper;
import fr.pcsoft.wdjava.framework.ihm.TextComponent;

class TrimmedTransformFilter implements PathNormalizer {
   private static final String[] literals;
   final MaskFormatter formatter;

   TrimmedTransformFilter(MaskFormatter formatter) {
      this.formatter = formatter;
   }

   // Reverses the XOR masking of an obfuscated literal
   private static String decode(char[] chars) {
      int length = chars.length;

      // Keys repeat by index modulo 5, e.g. indices 3 and 8 use 17.
      for(int i = 0; length > i; ++i) {
         char current = chars[i];
         int key;
         switch(i % 5) {
         case 0:
            key = 'x';
            break;
         case 1:
            key = 51;
            break;
         case 2:
            key = 'D';
            break;
         case 3:
            key = 17;
            break;
         default:
            key = 121;
         }

         chars[i] = (char)(key ^ current);
      }

      return (new String(chars)).intern();
   }

   private static char[] toChars(String text) {
      char[] chars = text.toCharArray();
      if(chars.length == 1) {
         chars[0] = (char)(chars[0] ^ 121);
      }

      return chars;
   }

   @Override
   public String filter(String input, int position, TextComponent component) {
      String result = input;
      result = StringHelper.translate(result, literals[0], literals[1]);
      // trim drops leading and trailing characters up to U+0020, so a result made only of spaces
      // becomes the empty string.
      result = result.trim();
      return result;
   }

   static {
      String[] values = new String[2];
      values[0] = decode(toChars(""));
      values[1] = decode(toChars(""));
      literals = values;
   }
}
