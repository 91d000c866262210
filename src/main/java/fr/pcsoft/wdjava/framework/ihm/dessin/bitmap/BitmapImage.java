/*
 * Implements Image over an Android Bitmap: it decodes byte arrays, crops into new instances, and
 * writes PNG or JPEG either to a file or to a byte array. Effects and overlays are not done here;
 * each call builds a fresh CanvasEffectProcessor over a BitmapCanvas wrapping the same bitmap. The
 * message and format strings used by save and encode are built once at class load by passing char
 * arrays through toChars and decode. crop, getWidth and getHeight dereference bitmap directly, so
 * they must not be called after recycle.
 */
package fr.pcsoft.wdjava.framework.ihm.dessin.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import fr.pcsoft.wdjava.framework.compat.PlatformCompat;
import fr.pcsoft.wdjava.framework.conversion.FileUtil;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.exception.WDNotAvailableException;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class BitmapImage
      implements Image
{
   /**
    * Entries are used by position: 0 for the file-open failure message, 1 for the missing-bitmap
    * message, and 2 as the format name that selects JPEG in save and encode.
    */
   private static final String[] STRINGS = {decode(toChars("")),
         decode(toChars("")),
         decode(toChars("")),};

   private Bitmap bitmap = null;

   public BitmapImage(Bitmap _bitmap)
   {
      bitmap = _bitmap;
   }

   public static final BitmapImage fromBytes(byte[] _data)
   {
      BitmapImage ret = null;
      BitmapFactory.Options opt = new BitmapFactory.Options();
      try
      {
         // If the platform cannot set inMutable, the exception is swallowed and decoding goes
         // ahead with inMutable left at its default.
         PlatformCompat.getInstance().setInMutable(opt, true);
      }
      catch( WDNotAvailableException ignored )
      {
      }
      // Reads the whole array; a null _data fails on _data.length, and bytes that do not decode
      // give a null bitmap and so a null result.
      Bitmap bitmap = BitmapFactory.decodeByteArray( _data,
                                                     0,
                                                     _data.length,
                                                     opt );
      if( bitmap != null )
      {
         ret = new BitmapImage( bitmap );
      }
      return ret;
   }

   private boolean compressPng(OutputStream _stream,
                               int _compression)
   {
      // Android ignores the quality argument for lossless PNG, so passing 0 does not lower
      // fidelity.
      return bitmap.compress( Bitmap.CompressFormat.PNG, 0, _stream );
   }

   private boolean compressJpeg(OutputStream _stream,
                                int _quality,
                                int _compression)
   {
      // Quality is clamped to the 0 to 100 range that Bitmap.compress accepts, so 150 becomes 100
      // and -5 becomes 0.
      return bitmap.compress( Bitmap.CompressFormat.JPEG,
                              Math.min( 100, Math.max( 0, _quality ) ),
                              _stream );
   }

   private static String decode(char[] _chars)
   {
      // Works in place: each char is XORed with a key picked by its index modulo 5 from the cycle
      // 10, 54, 26, 60, 41, so index 7 uses 26. The input array is overwritten and the resulting
      // string is interned.
      int iLen = _chars.length;
      for( int i = 0; iLen > i; ++i )
      {
         int cKey;
         switch( i % 5 )
         {
            case 0:
               cKey = 10;
               break;
            case 1:
               cKey = 54;
               break;
            case 2:
               cKey = 26;
               break;
            case 3:
               cKey = 60;
               break;
            default:
               cKey = 41;
         }
         _chars[i] = (char)( _chars[i] ^ cKey );
      }
      return new String( _chars ).intern();
   }

   private static char[] toChars(String _str)
   {
      char[] ca = _str.toCharArray();
      // A single-char string gets an extra XOR with 0x29 before decode applies the index key;
      // longer strings are returned unchanged.
      if( ca.length == 1 )
      {
         ca[0] = (char)( ca[0] ^ 0x29 );
      }
      return ca;
   }

   @Override
   public Image crop(int _x,
                     int _y,
                     int _width,
                     int _height)
   {
      // Width and height are shrunk to what remains right of _x and below _y, and never below 0;
      // for a 100-pixel-wide bitmap, _x 80 and _width 50 give 20. _x and _y themselves are not
      // adjusted, so they must lie inside the bitmap.
      _width = Math.max( 0, Math.min( _width, bitmap.getWidth() - _x ) );
      _height = Math.max( 0, Math.min( _height, bitmap.getHeight() - _y ) );
      return new BitmapImage( Bitmap.createBitmap( bitmap,
                                                  _x,
                                                  _y,
                                                  _width,
                                                  _height ) );
   }

   @Override
   public void recycle()
   {
      // Frees the native pixels and clears the field, so a second call does nothing.
      if( bitmap != null )
      {
         bitmap.recycle();
         bitmap = null;
      }
   }

   @Override
   public boolean applyEffect(int _effect,
                              double _value)
   {
      return processor().applyEffect( _effect, _value );
   }

   @Override
   public boolean applyEffectRegion(int _effect,
                                    int _x,
                                    int _y)
   {
      return processor().applyEffectRegion( _effect, _x, _y );
   }

   @Override
   public boolean overlay(Image _image,
                          int _opacity)
   {
      return processor().overlay( _image, _opacity );
   }

   public EffectProcessor processor()
   {
      // A new processor and BitmapCanvas are built on every call, so no processor state carries
      // over from one effect call to the next.
      return new CanvasEffectProcessor( new BitmapCanvas( bitmap ) );
   }

   @Override
   public boolean save(final String _outputFile,
                       int _quality,
                       final int _step,
                       final String _format)
         throws WDException
   {
      if( bitmap == null )
      {
         throw new WDException( WDMSG.formatMessage( STRINGS[1], _outputFile ) );
      }
      OutputStream out = null;
      boolean bRet = false;
      String file = _outputFile;
      try
      {
         // A null path becomes empty so the dot search below cannot throw.
         if( file == null )
         {
            file = "";
         }
         // Any dot in the path, including one in a directory name, counts as an existing extension
         // and stops _format from being appended; for example "photos.v1/img" gets nothing added.
         int iIndex = file.indexOf( '.' );
         if( iIndex == -1 )
         {
            file += "" + _format;
         }

         File f = FileUtil.toFile( file );
         out = new FileOutputStream( f );

         // Only an exact match with STRINGS[2] selects JPEG; every other value is written as PNG,
         // and _quality is used only on the JPEG path.
         if( _format.equals( STRINGS[2] ) )
         {
            bRet = compressJpeg( out, _quality, _step );
         }
         else
         {
            bRet = compressPng( out, _step );
         }
      }
      catch( FileNotFoundException e )
      {
         // The failure names the resolved path, after _format may have been appended; because bRet
         // is still false, the finally block then deletes that path.
         throw new WDException( WDMSG.formatMessage( STRINGS[0],
                                                     file ),
                                e.getMessage() );
      }
      finally
      {
         if( out != null )
         {
            try
            {
               out.close();
            }
            catch( IOException e )
            {
            }
         }
         // A failed or interrupted write leaves no partial file behind
         if( !bRet )
         {
            try
            {
               new File( file ).delete();
            }
            catch( Exception e )
            {
            }
         }
      }
      return bRet;
   }

   @Override
   public byte[] encode(int _quality,
                        int _step,
                        final String _format)
         throws WDException
   {
      if( bitmap == null )
      {
         throw new WDException( WDMSG.formatMessage( STRINGS[1], "" ) );
      }
      OutputStream out = null;
      byte[] ret = null;
      try
      {
         out = new ByteArrayOutputStream();
         boolean bRet;
         if( _format.equals( STRINGS[2] ) )
         {
            bRet = compressJpeg( out, _quality, _step );
         }
         else
         {
            bRet = compressPng( out, _step );
         }
         // A failed compression leaves ret null, so this method returns null instead of throwing
         // and callers must check for it.
         if( bRet )
         {
            ret = ( (ByteArrayOutputStream)out ).toByteArray();
         }
      }
      finally
      {
         if( out != null )
         {
            try
            {
               out.close();
            }
            catch( IOException e )
            {
            }
         }
      }
      return ret;
   }

   @Override
   public int getWidth()
   {
      return bitmap.getWidth();
   }

   @Override
   public int getHeight()
   {
      return bitmap.getHeight();
   }

   @Override
   public final Object getHandle()
   {
      // Exposes the raw Bitmap object held by this image, which is null after recycle.
      return bitmap;
   }
}
