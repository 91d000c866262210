package fr.pcsoft.wdjava.framework.ihm.date;

import fr.pcsoft.wdjava.framework.ihm.TextComponent;

class HyphenFilter implements PathNormalizer {
   final MaskFormatter formatter;

   HyphenFilter(MaskFormatter formatter) {
      this.formatter = formatter;
   }

   // Canadian postal code shown as two blocks of 3 characters
   @Override
   public String filter(String input, int position, TextComponent component) {
      return SecondaryFilter.group(input, new int[]{3, 3}, " ");
   }
}
