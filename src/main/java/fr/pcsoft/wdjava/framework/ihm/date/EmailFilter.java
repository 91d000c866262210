/*
 * Input-mask filter that keeps letters and digits, upper-cased, and spaces them into blocks of
 * four.
 */
package fr.pcsoft.wdjava.framework.ihm.date;

import fr.pcsoft.wdjava.framework.ihm.TextComponent;

class EmailFilter implements PathNormalizer {
   final MaskFormatter formatter;

   EmailFilter(MaskFormatter formatter) {
      this.formatter = formatter;
   }

   // Visa card number shown as 4 blocks of 4 digits
   @Override
   public String filter(String input, int position, TextComponent component) {
      // Extra characters stay in the last block: 17 digits give 4, 4, 4 and 5.
      return SecondaryFilter.group(input, new int[]{4, 4, 4, 4}, " ");
   }
}
