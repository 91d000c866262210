package fr.pcsoft.wdjava.framework.ihm.date;

import fr.pcsoft.wdjava.framework.ihm.TextComponent;

class LengthFilter implements PathNormalizer {
   final MaskFormatter formatter;

   LengthFilter(MaskFormatter formatter) {
      this.formatter = formatter;
   }

   // French phone number shown as pairs of digits separated by dots
   @Override
   public String filter(String input, int position, TextComponent component) {
      return SecondaryFilter.group(input, new int[]{2, 2, 2, 2, 2}, ".");
   }
}
