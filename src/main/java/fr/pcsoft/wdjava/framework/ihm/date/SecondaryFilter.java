package fr.pcsoft.wdjava.framework.ihm.date;

import fr.pcsoft.wdjava.framework.ihm.TextComponent;

class SecondaryFilter implements PathNormalizer {
   final MaskFormatter formatter;

   SecondaryFilter(MaskFormatter formatter) {
      this.formatter = formatter;
   }

   // SIREN shown as 3 blocks of 3 digits
   @Override
   public String filter(String input, int position, TextComponent component) {
      return group(input, new int[]{3, 3, 3}, " ");
   }

   // Letters and digits in upper case, cut into blocks of the given sizes joined by the separator; what is left goes to the last block
   static String group(String input, int[] blocks, String separator) {
      StringBuilder chars = new StringBuilder();
      for(int i = 0; i < input.length(); ++i) {
         if(Character.isLetterOrDigit(input.charAt(i))) {
            chars.append(Character.toUpperCase(input.charAt(i)));
         }
      }

      StringBuilder result = new StringBuilder();
      int start = 0;
      for(int i = 0; i < blocks.length && start < chars.length(); ++i) {
         int end = i == blocks.length - 1 ? chars.length() : Math.min(chars.length(), start + blocks[i]);
         if(start > 0) {
            result.append(separator);
         }
         result.append(chars, start, end);
         start = end;
      }

      return result.toString();
   }
}
