/*
 * Declares the operations a raster image offers to the drawing layer: cropping into a new image,
 * applying effects to the whole image or from a point, overlaying another image with an opacity,
 * saving to a file or encoding to bytes in a named format, and reading its size and native handle.
 */
package fr.pcsoft.wdjava.framework.ihm.dessin.bitmap;

import fr.pcsoft.wdjava.framework.exception.WDException;

public interface Image
{
   public static final String PNG_FORMAT = "png";

   public static final String JPG_FORMAT = "jpg";

   public Image crop(int _x,
                     int _y,
                     int _width,
                     int _height);

   public void recycle();

   public boolean applyEffect(int _effect,
                              double _value);

   public boolean applyEffectRegion(int _effect,
                                    int _x,
                                    int _y);

   public boolean overlay(Image _image,
                          int _opacity);

   public boolean save(final String _outputFile,
                       int _quality,
                       final int _step,
                       final String _format)
         throws WDException;

   public byte[] encode(int _quality,
                        int _step,
                        final String _format)
         throws WDException;

   public int getWidth();

   public int getHeight();

   public Object getHandle();
}
