package fr.pcsoft.wdjava.framework.ihm.date;

import fr.pcsoft.wdjava.framework.ihm.TextComponent;

class CodeFilter implements PathNormalizer {
   final MaskFormatter formatter;

   CodeFilter(MaskFormatter formatter) {
      this.formatter = formatter;
   }

   // SIRET shown as 3 blocks of 3 digits and the 5 digits of the establishment
   @Override
   public String filter(String input, int position, TextComponent component) {
      return SecondaryFilter.group(input, new int[]{3, 3, 3, 5}, " ");
   }
}
