/*
 * Input-mask filter that returns the typed text lower-cased with the default locale, ignoring
 * caret position and component.
 */
package fr.pcsoft.wdjava.framework.ihm.date;

import fr.pcsoft.wdjava.framework.ihm.TextComponent;

class AlphaFilter implements PathNormalizer {
   final MaskFormatter formatter;

   AlphaFilter(MaskFormatter formatter) {
      this.formatter = formatter;
   }

   // Lower case
   @Override
   public String filter(String input, int position, TextComponent component) {
      return input.toLowerCase();
   }
}
