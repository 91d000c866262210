/*
 * Maps each EWDPropriete ordinal to a small case number: 1 to 4 for the hour, minute, second and
 * millisecond properties, and 0 for every other constant.
 */
package fr.pcsoft.wdjava.framework;

// Correspondance entre l'ordinal d'une EWDPropriete et un numéro de cas pour un switch
class PropertyOrdinalMap {
   /**
    * Sized from values(), so any constant's ordinal is a valid index.
    */
   static final int[] ordinalMap = new int[EWDPropriete.values().length];

   static {
      // Each assignment has its own NoSuchFieldError catch, so one failing constant leaves the
      // other entries set.
      try {
         ordinalMap[EWDPropriete.PROP_HEURE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinalMap[EWDPropriete.PROP_MINUTE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinalMap[EWDPropriete.PROP_SECONDE.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinalMap[EWDPropriete.PROP_MILLISECONDE.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
   }
}
