package fr.pcsoft.wdjava.framework.ihm.date;

import fr.pcsoft.wdjava.framework.ihm.TextComponent;

class NumberFilter implements PathNormalizer {
   final MaskFormatter formatter;

   NumberFilter(MaskFormatter formatter) {
      this.formatter = formatter;
   }

   // Keeps the characters of a number: digits, sign and separators
   @Override
   public String filter(String input, int position, TextComponent component) {
      return keep(input, "+-.,");
   }

   // Keeps digits and the given characters
   static String keep(String input, String others) {
      StringBuilder result = new StringBuilder(input.length());
      for(int i = 0; i < input.length(); ++i) {
         char c = input.charAt(i);
         if(Character.isDigit(c) || others.indexOf(c) >= 0) {
            result.append(c);
         }
      }

      return result.toString();
   }
}
