/*
 * A PathNormalizer that spaces out typed digits: filter upper-cases each single keystroke and,
 * when the digits already shown reach a fixed count, appends a space and writes the new position
 * into both slots of the shared static MaskFormatter.state array.
 */
package fr.pcsoft.wdjava.framework.ihm.date;

import fr.pcsoft.wdjava.framework.conversion.StringHelper;
import fr.pcsoft.wdjava.framework.ihm.TextComponent;

class BlockSpacingFilter implements PathNormalizer {
   final MaskFormatter formatter;

   BlockSpacingFilter(MaskFormatter formatter) {
      this.formatter = formatter;
   }

   // Inserts a space after the 4th, 9th and 20th digit and moves the caret past it
   @Override
   public String filter(String input, int position, TextComponent component) {
      String result = input.toUpperCase();
      if(result.length() == 1) {
         char typed = result.charAt(0);
         if(Character.isDigit(typed) || typed == 32) {
            String displayed = component.getTexteAffiche();
            String withoutSpaces = StringHelper.replaceAll(displayed, " ", "");
            // Spaces are stripped before counting, so only typed characters count; e.g. shown
            // "1234" typed '5' returns "5 " and sets both slots to 4 + 2 = 6, the shown length
            // plus the typed character and the added space.
            if(withoutSpaces.length() == 4 || withoutSpaces.length() == 9 || withoutSpaces.length() == 20) {
               result = result + " ";
               MaskFormatter.state[0] = displayed.length() + 2;
               MaskFormatter.state[1] = displayed.length() + 2;
            }
         }
      }

      return result;
   }
}
