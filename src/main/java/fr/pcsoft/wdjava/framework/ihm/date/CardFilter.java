package fr.pcsoft.wdjava.framework.ihm.date;

import fr.pcsoft.wdjava.framework.ihm.TextComponent;

class CardFilter implements PathNormalizer {
   final MaskFormatter formatter;

   CardFilter(MaskFormatter formatter) {
      this.formatter = formatter;
   }

   // American Express card number shown as blocks of 4, 6 and 5 digits
   @Override
   public String filter(String input, int position, TextComponent component) {
      return SecondaryFilter.group(input, new int[]{4, 6, 5}, " ");
   }
}
