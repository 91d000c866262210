/*
 * A PathNormalizer for dotted numeric entry: filter checks each single typed digit or dot against
 * the shown text, drops a repeated trailing dot, and for two fixed shown texts swaps the keystroke
 * for a stored literal and sets both MaskFormatter.state slots. The literals come from the static
 * block, which runs at class load and so before any filter call.
 */
package fr.pcsoft.wdjava.framework.ihm.date;

import fr.pcsoft.wdjava.framework.ihm.TextComponent;

class DecimalDotFilter implements PathNormalizer {
   private static final String[] literals;
   final MaskFormatter formatter;

   DecimalDotFilter(MaskFormatter formatter) {
      this.formatter = formatter;
   }

   // Reverses the XOR masking of an obfuscated literal
   private static String decode(char[] chars) {
      int length = chars.length;

      // Keys repeat every five indices, so index 7 takes 65.
      for(int i = 0; length > i; ++i) {
         char current = chars[i];
         int key;
         switch(i % 5) {
         case 0:
            key = '|';
            break;
         case 1:
            key = 31;
            break;
         case 2:
            key = 65;
            break;
         case 3:
            key = '!';
            break;
         default:
            key = 90;
         }

         chars[i] = (char)(key ^ current);
      }

      return (new String(chars)).intern();
   }

   private static char[] toChars(String text) {
      char[] chars = text.toCharArray();
      if(chars.length == 1) {
         chars[0] = (char)(chars[0] ^ 90);
      }

      return chars;
   }

   // Ignores a second consecutive dot and completes known prefixes
   @Override
   public String filter(String input, int position, TextComponent component) {
      String result = input;
      if(result.length() == 1) {
         char typed = result.charAt(0);
         if(Character.isDigit(typed) || typed == 46) {
            String displayed = component.getTexteAffiche();
            int length = displayed.length();
            // A dot is discarded only when the text already ends in one, nothing is selected and
            // the caret is at the end; length > 0 keeps charAt off index -1.
            if(typed == 46 && length > 0 && displayed.charAt(length - 1) == 46 && component.getDebutSelection() == component.getFinSelection() && component.getFinSelection() == length) {
               result = "";
            } else if(displayed.equals(literals[3]) && typed == 55) {
               result = literals[2];
               MaskFormatter.state[0] = 3;
               MaskFormatter.state[1] = 9;
            } else if(displayed.equals(literals[1]) && typed == 50) {
               result = literals[0];
               MaskFormatter.state[0] = 3;
               MaskFormatter.state[1] = 8;
            }
         }
      }

      return result;
   }

   static {
      String[] values = new String[4];
      values[0] = decode(toChars(""));
      values[1] = decode(toChars(""));
      values[2] = decode(toChars(""));
      values[3] = decode(toChars(""));
      literals = values;
   }
}
