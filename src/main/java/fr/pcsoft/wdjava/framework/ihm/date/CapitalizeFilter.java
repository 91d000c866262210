package fr.pcsoft.wdjava.framework.ihm.date;

import fr.pcsoft.wdjava.framework.ihm.TextComponent;

class CapitalizeFilter implements PathNormalizer {
   final MaskFormatter formatter;

   CapitalizeFilter(MaskFormatter formatter) {
      this.formatter = formatter;
   }

   // Upper case at the start of each word (a typed character looks at the one before the caret)
   @Override
   public String filter(String input, int position, TextComponent component) {
      String displayed = component.getTexteAffiche();
      char previous = input.length() == 1 && position > 0 && position <= displayed.length() ? displayed.charAt(position - 1) : 32;
      StringBuilder result = new StringBuilder(input.length());
      for(int i = 0; i < input.length(); ++i) {
         char c = input.charAt(i);
         result.append(Character.isWhitespace(previous) || previous == 45 ? Character.toUpperCase(c) : c);
         previous = c;
      }

      return result.toString();
   }
}
