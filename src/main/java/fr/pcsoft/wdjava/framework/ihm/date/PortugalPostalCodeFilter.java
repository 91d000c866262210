package fr.pcsoft.wdjava.framework.ihm.date;

import fr.pcsoft.wdjava.framework.ihm.TextComponent;

class PortugalPostalCodeFilter implements PathNormalizer {
   final MaskFormatter formatter;

   PortugalPostalCodeFilter(MaskFormatter formatter) {
      this.formatter = formatter;
   }

   // Portuguese postal code: a hyphen after the first 4 of 7 leading digits, locality in upper case
   @Override
   public String filter(String input, int position, TextComponent component) {
      String result = input.toUpperCase();
      if(result.length() >= 7 && NumberFilter.keep(result.substring(0, 7), "").length() == 7) {
         result = result.substring(0, 4) + "-" + result.substring(4);
      }

      return result;
   }
}
