/*
 * Input-mask filter that passes the typed text through StringHelper.removeAccents and upper-cases
 * the result with the default locale; caret and component are unused.
 */
package fr.pcsoft.wdjava.framework.ihm.date;

import fr.pcsoft.wdjava.framework.conversion.StringHelper;
import fr.pcsoft.wdjava.framework.ihm.TextComponent;

class SpaceFilter implements PathNormalizer {
   final MaskFormatter formatter;

   SpaceFilter(MaskFormatter formatter) {
      this.formatter = formatter;
   }

   // Upper case without accents
   @Override
   public String filter(String input, int position, TextComponent component) {
      return StringHelper.removeAccents(input).toUpperCase();
   }
}
