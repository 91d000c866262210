/*
 * A small holder for a position that can be moved, plus a limit and an anchor fixed at
 * construction, with a link to its DateTimeMask owner.
 */
package fr.pcsoft.wdjava.framework.ihm.date;

class TextSelectionState {
   final DateTimeMask owner;
   private int position;
   private int limit;
   private int anchor;

   public TextSelectionState(DateTimeMask owner, String text, int startPosition, int limit, int anchor) {
      this.owner = owner;
      this.position = startPosition;
      // The defaults 15 and 0 are replaced a few lines below, so limit and anchor always end up as
      // the arguments, and text is not stored.
      this.limit = 15;
      this.anchor = 0;
      int currentPosition = this.position;
      this.limit = limit;
      this.anchor = anchor;
   }

   public int getPosition() {
      return this.position;
   }

   public void setPosition(int position) {
      this.position = position;
   }

   public int getLimit() {
      return this.limit;
   }

   public int getAnchor() {
      return this.anchor;
   }
}
