/*
 * A PathNormalizer that breaks typed input into groups of four: filter upper-cases each single
 * keystroke and, once the space-free shown text is one short of a full group, appends a space and
 * stores the new position in both shared MaskFormatter.state slots.
 */
package fr.pcsoft.wdjava.framework.ihm.date;

import fr.pcsoft.wdjava.framework.conversion.StringHelper;
import fr.pcsoft.wdjava.framework.ihm.TextComponent;

class BlockSpacingModFourFilter implements PathNormalizer {
   final MaskFormatter formatter;

   BlockSpacingModFourFilter(MaskFormatter formatter) {
      this.formatter = formatter;
   }

   // Inserts a space after every block of four characters, up to 42 characters
   @Override
   public String filter(String input, int position, TextComponent component) {
      String result = input.toUpperCase();
      if(result.length() == 1) {
         char typed = result.charAt(0);
         if(Character.isDigit(typed) || typed == 32) {
            String displayed = component.getTexteAffiche();
            String withoutSpaces = StringHelper.replaceAll(displayed, " ", "");
            // Counts 3, 7, 11 … 39 trigger, and 43 is past the limit; e.g. shown "123" typed '4'
            // gives "4 " and both slots 3 + 2 = 5.
            if(withoutSpaces.length() % 4 == 3 && withoutSpaces.length() < 42) {
               result = result + " ";
               MaskFormatter.state[0] = displayed.length() + 2;
               MaskFormatter.state[1] = displayed.length() + 2;
            }
         }
      }

      return result;
   }
}
