package fr.pcsoft.wdjava.framework.ihm.date;

import fr.pcsoft.wdjava.framework.ihm.TextComponent;

class BrazilPostalCodeFilter implements PathNormalizer {
   final MaskFormatter formatter;

   BrazilPostalCodeFilter(MaskFormatter formatter) {
      this.formatter = formatter;
   }

   // Brazilian postal code shown as 5 digits, a hyphen and 3 digits
   @Override
   public String filter(String input, int position, TextComponent component) {
      return SecondaryFilter.group(input, new int[]{5, 3}, "-");
   }
}
