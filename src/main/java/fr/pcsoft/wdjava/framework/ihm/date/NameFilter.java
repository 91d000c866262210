/*
 * Input-mask filter that keeps only the digits of the typed text; input without digits gives an
 * empty string.
 */
package fr.pcsoft.wdjava.framework.ihm.date;

import fr.pcsoft.wdjava.framework.ihm.TextComponent;

class NameFilter implements PathNormalizer {
   final MaskFormatter formatter;

   NameFilter(MaskFormatter formatter) {
      this.formatter = formatter;
   }

   // Digits only (SIRET)
   @Override
   public String filter(String input, int position, TextComponent component) {
      return NumberFilter.keep(input, "");
   }
}
