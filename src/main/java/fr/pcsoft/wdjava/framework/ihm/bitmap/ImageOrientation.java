/*
 * Reads the EXIF orientation of an image and applies the matching flip or rotation to a bitmap.
 * getExifOrientation first looks for a raw resource with the given path, and otherwise for a local
 * file. It reads EXIF from the file only when the file's codec matches one of two accepted labels.
 * Streams and byte arrays are first written to a temporary file so that the same path-based
 * reading can be reused. Logged IOExceptions yield 0, which applyOrientation treats like any
 * unlisted value, returning the bitmap unchanged.
 */
package fr.pcsoft.wdjava.framework.ihm.bitmap;

import android.graphics.Bitmap;
import android.media.ExifInterface;

import fr.pcsoft.wdjava.framework.conversion.FileUtil;
import fr.pcsoft.wdjava.framework.debug.DebugLog;
import fr.pcsoft.wdjava.framework.ihm.utils.BitmapUtils;
import fr.pcsoft.wdjava.framework.ressource.ResourceLocator;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class ImageOrientation
{
	/**
	 * Used by position: [0] is the EXIF attribute name, [1] and [3] are the accepted codecs, [2]
	 * is the error log text and [4] is the temp-file argument.
	 */
	private final static String[] labels = 
	{
		decodeChars(toCharArray("")),
		decodeChars(toCharArray("")),
		decodeChars(toCharArray("")),
		decodeChars(toCharArray("")),
		decodeChars(toCharArray("")),
	};
	
	/**
	 * Copies the stream to a temporary file because orientation is read from a path. The finally
	 * block deletes that file whether or not reading succeeded.
	 */
	private static final int orientationFromStream(InputStream stInput)
		throws IOException
	{
		File bmpTmp = FileUtil.createTempFile("", labels[4]);
		try
		{
			FileUtil.copyStreamToFile(stInput, bmpTmp);
			return getExifOrientation(bmpTmp.getPath());
		}
		finally
		{
			if(bmpTmp!=null)
			{
				if(bmpTmp.exists())
				{
					bmpTmp.delete();
				}
			}
		}
		
	}
	
	/**
	 * Renvoi la valeur d'orientation définie dans l'image originale.
	 * @param sImagePath le chemin vers l'image
	 * @return la valeur d'orientation de l'image
	 * @see ExifInterface#getAttributeInt(String, int)
	 */
	public static final int getExifOrientation(String sImagePath)
	{
		// 0 equals ExifInterface.ORIENTATION_UNDEFINED, so a missing resource, a missing file, an
		// unmatched codec or a logged IOException all report an undefined orientation.
		int nOrientation = 0;
		try
		{
			
			// Je cherche si je ne suis pas dans le cas des fichiers ressource
			InputStream stInput = ResourceLocator.openRawResource2(sImagePath);
			// A raw resource takes priority over a local file of the same name. Its stream goes
			// through orientationFromStream, which copies it to a temp file and passes that path
			// back into this method.
			if(stInput!=null)
			{
				nOrientation = orientationFromStream(new BufferedInputStream(stInput));
			}
			else
			{
				// Si c'est pas le cas, je cherche le fichier en local
				File file = FileUtil.toFile(sImagePath);
				if(file.exists())
				{
					// Only files whose codec matches labels[1] or labels[3], ignoring case, have
					// their EXIF read; any other format keeps 0.
					String sCodec = BitmapUtils.getCodec(file, 1);
					if(sCodec.equalsIgnoreCase(labels[1]) || sCodec.equalsIgnoreCase(labels[3]))
					{
						ExifInterface exif = new ExifInterface(file.getPath());
						// When the tag is absent, the default ORIENTATION_UNDEFINED (0) comes
						// back, matching the other no-result cases.
						nOrientation = exif.getAttributeInt(labels[0],ExifInterface.ORIENTATION_UNDEFINED);
					}
				}
			}
		}
		catch(IOException e)
		{
			DebugLog.logError(labels[2], e);
		}
		return nOrientation;
	}
	
	/**
	 * Renvoie la valeur d'orientation stockée dans le tableau de byte.<br>
	 * @param aImage l'image
	 * @return la valeur d'orientation de l'image
	 * @throws IOException
	 * @see #getExifOrientation(String)
	 */
	public static final int orientationFromBytes(byte[] aImage)
		throws IOException
	{
		int nOrientation = 0;
		// The IOException is caught and logged here, so callers get 0 rather than the declared
		// exception.
		try
		{
			nOrientation = orientationFromStream(new BufferedInputStream(new ByteArrayInputStream(aImage)));
		}
		catch(IOException e)
		{
			DebugLog.logError(labels[2], e);
		}
		return nOrientation;
	}
	
	/**
	 * Maps an EXIF orientation value to a transform. For example, 6 (ORIENTATION_ROTATE_90)
	 * rotates by 90, while transpose and transverse combine a flip with 270 or 90 degrees through
	 * flipRotate. ORIENTATION_NORMAL, 0 and any unlisted value return the same bitmap object.
	 */
	public static final Bitmap applyOrientation(Bitmap bitmap, int nRotation)
	{
		switch(nRotation)
		{
			case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
			{
				// on inverse juste l'image
				return BitmapUtils.flipHorizontal(bitmap);
			}
			case ExifInterface.ORIENTATION_ROTATE_180:
			{
				// on applique une rotation de 180
				return BitmapUtils.rotate(bitmap, 180, 0,0,0);
			}
			case ExifInterface.ORIENTATION_FLIP_VERTICAL:
			{
				return BitmapUtils.flipVertical(bitmap);				
			}
			case ExifInterface.ORIENTATION_TRANSPOSE:
			{
				return BitmapUtils.flipRotate(bitmap, 1, 270);
			}
			case ExifInterface.ORIENTATION_ROTATE_90:
			{
				return BitmapUtils.rotate(bitmap, 90, 0,0,0);	
			}
			case ExifInterface.ORIENTATION_TRANSVERSE:
			{
				return BitmapUtils.flipRotate(bitmap, 1, 90);
			}
			case ExifInterface.ORIENTATION_ROTATE_270:
			{
				return BitmapUtils.rotate(bitmap, 270, 0,0,0);	
			}
		}
		return bitmap;
	}
	
	
    /**
     * Each character is XORed with one of five key characters, chosen by its index modulo 5, and
     * the resulting string is interned.
     */
    private static String decodeChars(char[] chars)
    {
    	final int length = chars.length;
    	for(int i=0; length>i ;i++)
    	{
    		switch(i%5)
    		{
    			case 0:
    				chars[i] = (char)(chars[i] ^ (char)';');
    				break;
    			case 1:
    				chars[i] = (char)(chars[i] ^ (char)31);
    				break;
    			case 2:
    				chars[i] = (char)(chars[i] ^ (char)51);
    				break;
    			case 3:
    				chars[i] = (char)(chars[i] ^ (char)'s');
    				break;
    			default:
    				chars[i] = (char)(chars[i] ^ (char)'=');
    				break;
    		}	
    	}
    	return (new String(chars)).intern();
    }
    
    /**
     * A one-character input is XORed once here with 0x3d before decodeChars applies its positional
     * key.
     */
    private static char[] toCharArray(String s)
    {
    	char[] strChar = s.toCharArray();
    	if(strChar.length==1)
    	{
    		strChar[0] = (char)(strChar[0] ^ (char)0x3d);
    	}
    	return strChar;
    }	

	
}
