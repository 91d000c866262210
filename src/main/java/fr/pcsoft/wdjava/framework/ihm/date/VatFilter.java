package fr.pcsoft.wdjava.framework.ihm.date;

import fr.pcsoft.wdjava.framework.ihm.TextComponent;

class VatFilter implements PathNormalizer {
   final MaskFormatter formatter;

   VatFilter(MaskFormatter formatter) {
      this.formatter = formatter;
   }

   // Italian tax code shown as blocks of 3, 3, 5 and 5 characters
   @Override
   public String filter(String input, int position, TextComponent component) {
      return SecondaryFilter.group(input, new int[]{3, 3, 5, 5}, " ");
   }
}
