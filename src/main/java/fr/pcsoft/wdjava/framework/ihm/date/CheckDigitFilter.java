/*
 * A PathNormalizer that completes an eight-digit entry: when seven characters are shown and a
 * digit is typed, filter appends StringHelper.checkDigit of all eight and records positions 8 and
 * 9 in MaskFormatter.state.
 */
package fr.pcsoft.wdjava.framework.ihm.date;

import fr.pcsoft.wdjava.framework.conversion.StringHelper;
import fr.pcsoft.wdjava.framework.ihm.TextComponent;

class CheckDigitFilter implements PathNormalizer {
   final MaskFormatter formatter;

   CheckDigitFilter(MaskFormatter formatter) {
      this.formatter = formatter;
   }

   // Appends the computed check digit once the eighth digit is typed
   @Override
   public String filter(String input, int position, TextComponent component) {
      String result = input;
      if(input.length() == 1) {
         char typed = result.charAt(0);
         if(Character.isDigit(typed)) {
            String displayed = component.getTexteAffiche();
            // Character.isDigit also accepts non-ASCII digits, so the 47 and 58 bounds keep only
            // '0' to '9'; e.g. shown "1234567" typed '8' yields "8" followed by the check digit of
            // "12345678".
            if(displayed.length() == 7 && typed > 47 && typed < 58) {
               result = result + StringHelper.checkDigit(displayed + result);
               MaskFormatter.state[0] = 8;
               MaskFormatter.state[1] = 9;
            }
         }
      }

      return result;
   }
}
