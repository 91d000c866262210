/*
 * A PathNormalizer that inserts a dot between digits: when a digit is typed at the end of the
 * shown text, right after another digit and with nothing selected, filter appends "." and puts
 * selection start + 2 into both MaskFormatter.state slots.
 */
package fr.pcsoft.wdjava.framework.ihm.date;

import fr.pcsoft.wdjava.framework.ihm.TextComponent;

class DecimalPointFilter implements PathNormalizer {
   final MaskFormatter formatter;

   DecimalPointFilter(MaskFormatter formatter) {
      this.formatter = formatter;
   }

   // Appends a dot after a digit typed at the end of the text, while it stays short enough
   @Override
   public String filter(String input, int position, TextComponent component) {
      String result = input;
      if(input.length() == 1) {
         String displayed = component.getTexteAffiche();
         // position >= 1 is tested before charAt(position - 1), so empty text cannot throw; the
         // length test allows at most 12 shown characters. E.g. shown "12", caret 2, selection
         // start 2, typed '3' gives "3." and slots 4.
         if(component.getDebutSelection() == component.getFinSelection() && position >= 1 && position == displayed.length() && Character.isDigit(displayed.charAt(position - 1)) && Character.isDigit(result.charAt(0)) && displayed.length() + 1 < 14) {
            result = result + ".";
            MaskFormatter.state[0] = component.getDebutSelection() + 2;
            MaskFormatter.state[1] = component.getDebutSelection() + 2;
         }
      }

      return result;
   }
}
