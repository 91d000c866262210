/*
 * Input-mask filter that returns the typed text upper-cased with the default locale, ignoring
 * caret position and component.
 */
package fr.pcsoft.wdjava.framework.ihm.date;

import fr.pcsoft.wdjava.framework.ihm.TextComponent;

class DigitFilter implements PathNormalizer {
   final MaskFormatter formatter;

   DigitFilter(MaskFormatter formatter) {
      this.formatter = formatter;
   }

   // Upper case
   @Override
   public String filter(String input, int position, TextComponent component) {
      return input.toUpperCase();
   }
}
