package fr.pcsoft.wdjava.framework.ihm.date;

import fr.pcsoft.wdjava.framework.ihm.TextComponent;

class InseeFilter implements PathNormalizer {
   final MaskFormatter formatter;

   InseeFilter(MaskFormatter formatter) {
      this.formatter = formatter;
   }

   // Greek number: letters and digits in upper case, without separators
   @Override
   public String filter(String input, int position, TextComponent component) {
      return SecondaryFilter.group(input, new int[]{Integer.MAX_VALUE}, "");
   }
}
