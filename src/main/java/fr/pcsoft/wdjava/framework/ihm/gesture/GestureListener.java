package fr.pcsoft.wdjava.framework.ihm.gesture;

public interface GestureListener
{
   void onScale(int _zoom);

   /**
    * 
    * @param _distanceHorizontale en pixels
    * @param _distanceVerticale en pixels
    */
   void onScroll(int _distanceHorizontale,
                 int _distanceVerticale);

   /**
    * 
    * @param _vitesseHorizontale en pixels/seconde
    * @param _vitesseVerticale en pixels/seconde
    */
   void onFling(int _vitesseHorizontale,
                int _vitesseVerticale);
}
