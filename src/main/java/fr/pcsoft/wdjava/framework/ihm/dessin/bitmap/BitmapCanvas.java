/*
 * Wraps an Android Bitmap in a BaseCanvas so callers can draw into it, and keeps the bitmap for
 * size, alpha and conversion queries. Instances come from the constructors or from the two
 * factories, which either allocate a blank or colour-filled bitmap or decode a file with mutable
 * options. toImage hands the bitmap to a BitmapImage, either shared or copied, and recycle lets
 * the base class release its own state before this object drops its bitmap reference.
 */
package fr.pcsoft.wdjava.framework.ihm.dessin.bitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import fr.pcsoft.wdjava.framework.ihm.activite.ActivityHolder;
import fr.pcsoft.wdjava.framework.ihm.bitmap.BitmapLoader;
import fr.pcsoft.wdjava.framework.ihm.bitmap.BitmapOptions;
import fr.pcsoft.wdjava.framework.ihm.utils.BitmapUtils;
import fr.pcsoft.wdjava.framework.ihm.graphics.ColorUtils;

public class BitmapCanvas
      extends BaseCanvas
{
   private Bitmap bitmap = null;

   /**
    * The canvas draws into whatever BitmapUtils.getMutableBitmap returns, while the field keeps
    * the bitmap passed in.
    */
   public BitmapCanvas(Bitmap _bitmap)
   {
      this( new Canvas( BitmapUtils.getMutableBitmap( _bitmap ) ), _bitmap );
   }

   public BitmapCanvas(Canvas _canvas,
                       Bitmap _bitmap)
   {
      super( _canvas );
      bitmap = _bitmap;
   }

   public static final BitmapCanvas createBitmap(int _width,
                                                 int _height,
                                                 int _color,
                                                 boolean _hasAlpha)
   {
      // With _hasAlpha false the bitmap uses RGB_565, which has no alpha, so getColorDepth later
      // reports 24 rather than 32.
      Bitmap bmp = Bitmap.createBitmap( _width,
                                        _height,
                                        _hasAlpha ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565 );
      // A colour whose alpha is 0 skips the fill, so the new bitmap keeps its initial pixels; any
      // other alpha paints the whole surface once.
      if( ColorUtils.getAlpha( _color ) > 0 )
      {
         Canvas can = new Canvas( bmp );
         Paint paint = new Paint();
         paint.setColor( _color );
         paint.setStyle(Paint.Style.FILL);
         can.drawRect( 0, 0, bmp.getWidth(), bmp.getHeight(), paint );
      }
      return new BitmapCanvas( bmp );
   }

   public static final BitmapCanvas loadBitmap(String _file)
   {
      BitmapCanvas ret = null;
      BitmapOptions options = new BitmapOptions();
      options.setMutable( true );
      // Needs a current activity for its resources; a null result from the decoder makes this
      // method return null.
      Bitmap bitmap = BitmapLoader.decodeImage( _file,
                                                options,
                                                ActivityHolder.getActivity().getResources() );
      if( bitmap != null )
      {
         // Density is set to 160 whatever density the decoder gave the bitmap.
         bitmap.setDensity( 160 );
         ret = new BitmapCanvas( bitmap );
      }
      return ret;
   }

   public final Image toImage(boolean _copy)
   {
      // With _copy false the returned image holds the same Bitmap object as this canvas.
      return new BitmapImage( _copy ? BitmapUtils.copyBitmap( bitmap, -1, -1 ) : bitmap );
   }

   @Override
   public void recycle()
   {
      // Only the reference is cleared here; Bitmap.recycle is not called on it.
      super.recycle();
      if( bitmap != null )
      {
         bitmap = null;
      }
   }

   public final boolean hasAlpha()
   {
      return bitmap != null ? bitmap.hasAlpha() : false;
   }

   public final Bitmap getBitmap()
   {
      return bitmap;
   }

   public final int getHeight()
   {
      return bitmap != null ? bitmap.getHeight() : 0;
   }

   public final int getWidth()
   {
      return bitmap != null ? bitmap.getWidth() : 0;
   }

   public final int getColorDepth()
   {
      // A missing bitmap counts as having no alpha, so this reports 24 after recycle as well.
      return hasAlpha() ? 32 : 24;
   }
}
