/*
 * Input-mask filter that upper-cases first, so a typed x survives, then keeps only digits, X and
 * hyphens.
 */
package fr.pcsoft.wdjava.framework.ihm.date;

import fr.pcsoft.wdjava.framework.ihm.TextComponent;

class IsbnFilter implements PathNormalizer {
   final MaskFormatter formatter;

   IsbnFilter(MaskFormatter formatter) {
      this.formatter = formatter;
   }

   // ISBN 10: digits, check character X and hyphens
   @Override
   public String filter(String input, int position, TextComponent component) {
      return NumberFilter.keep(input.toUpperCase(), "X-");
   }
}
