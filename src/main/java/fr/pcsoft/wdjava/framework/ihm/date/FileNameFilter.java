/*
 * Input-mask filter that keeps only digits and hyphens from the typed text, so "97-8a 2" becomes
 * "97-82".
 */
package fr.pcsoft.wdjava.framework.ihm.date;

import fr.pcsoft.wdjava.framework.ihm.TextComponent;

class FileNameFilter implements PathNormalizer {
   final MaskFormatter formatter;

   FileNameFilter(MaskFormatter formatter) {
      this.formatter = formatter;
   }

   // ISBN 13: digits and hyphens
   @Override
   public String filter(String input, int position, TextComponent component) {
      return NumberFilter.keep(input, "-");
   }
}
