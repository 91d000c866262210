/*
 * Input-mask filter that keeps only digits, dropping spaces, letters and punctuation; caret
 * position and component play no part.
 */
package fr.pcsoft.wdjava.framework.ihm.date;

import fr.pcsoft.wdjava.framework.ihm.TextComponent;

class SsnFilter implements PathNormalizer {
   final MaskFormatter formatter;

   SsnFilter(MaskFormatter formatter) {
      this.formatter = formatter;
   }

   // Digits only (SIREN)
   @Override
   public String filter(String input, int position, TextComponent component) {
      return NumberFilter.keep(input, "");
   }
}
