package fr.pcsoft.wdjava.framework.ihm.bitmap;

import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.webkit.URLUtil;

import fr.pcsoft.wdjava.framework.conversion.StringHelper;
import fr.pcsoft.wdjava.framework.debug.DebugLog;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityHolder;
import fr.pcsoft.wdjava.framework.ihm.image.ImageDrawable;
import fr.pcsoft.wdjava.framework.ressource.ResourceLocator;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Gestionnaire de décodage et de création de Bitmap ou de Drawable.
 */
public class BitmapLoader
{
	private final static String[] aLabels = 
	{
		decodeChars(toCharArray("")),
		decodeChars(toCharArray("")),
		decodeChars(toCharArray(""))
	};

	/**
	 * L'instance du cache à utiliser pour stocker les bitmap
	 */
	private static BitmapCache<Bitmap> g_dataCache = null;
	
	/**
	 * L'instance des options par défaut 
	 */
	private static final BitmapOptions	options = new BitmapOptions();
	
	/**
	 * Décode le bitmap correspondant à la ressource passée en paramètre.
	 * @param resources le conteneur des ressources
	 * @param nIdRessource l'id de la ressource.
	 * @param opts les options de décodage
	 * @return le bitmap généré ou null si ça n'a pas fonctionné.
	 */
	public static final Bitmap decodeResource(Resources resources, int nIdRessource, BitmapOptions opts)
	{
		Bitmap btmp;
		opts.inInputShareable = true;
		opts.inPurgeable = true;
		if(opts.isResizeNeeded())
		{
			opts.inJustDecodeBounds = true;
			BitmapFactory.decodeResource(resources, nIdRessource, opts);
			opts.computeSampleSize();	
			opts.inJustDecodeBounds = false;
			btmp = BitmapFactory.decodeResource(resources, nIdRessource, opts);
		}
		else
		{
			btmp = BitmapFactory.decodeResource(resources, nIdRessource, opts);
		}		
		return opts.postProcess(btmp);
	}
	

	/**
	 * Charge l'image contenue sur internet
	 * @param strUrl l'url de l'image
	 * @param options les options de décodage
	 * @return l'image téléchargée
	 */
	public static final Bitmap fetchUrlBitmap(String strUrl, BitmapOptions options)
	{
		Bitmap btmp = null;
		if(ActivityHolder.getActivity().checkCallingOrSelfPermission(aLabels[2]) == PackageManager.PERMISSION_GRANTED)
		{
			options.inPurgeable = true;
		  	HttpURLConnection httpurlconnection = null;
			BufferedInputStream bis = null;
	  		try
	  		{
	  			URL url = new URL(strUrl);
	  			httpurlconnection = (HttpURLConnection)url.openConnection();
	  			httpurlconnection.setDoInput(true);
	  			httpurlconnection.connect();
	  			BufferedInputStream stream = new BufferedInputStream(httpurlconnection.getInputStream());
				Bitmap t = null;
				if(options.isResizeNeeded())
				{
					options.inJustDecodeBounds = true;
					stream.mark(Integer.MAX_VALUE);
					BitmapFactory.decodeStream(stream, null, options);		
					stream.reset();
					options.computeSampleSize();	
					options.inJustDecodeBounds = false;
					t = BitmapFactory.decodeStream(stream, null, options);
				}
				else
				{
					t = BitmapFactory.decodeStream(stream, null, options);
				}
				btmp = options.postProcess(t);
			}
	  		catch(IOException e)
	  		{
				DebugLog.logError(aLabels[1], e);
	  		}
			finally
			{
				if(bis!=null)
				{
					try
					{
						// On ferme le stream saisi pour le bitmap
						bis.close();
					}
					catch(IOException ex)
					{
					}
				}
	  			if(httpurlconnection!=null)
	  			{
	  				httpurlconnection.disconnect();
	  				httpurlconnection = null;
	  			}
			}
		}

		return btmp;
	}
	
	/**
	 * Décode l'image contenu dans le fichier indiqué.
	 * @param strPath le chemin vers le fichier à décoder.
	 * @param options les options de décodage
	 * @return l'image décodé ou null si ça n'a pas fonctionné.
	 */
	public static final Bitmap decodeImage(String strPath, BitmapOptions options, Resources resources)
	{
		Bitmap btmp = null;
		if(!StringHelper.isEmpty(strPath))
		{
			try
			{
				if (resources != null)
				{
					int id = ResourceLocator.getResourceId(strPath);
					if (id > 0)
					{
						return decodeResource(resources, id, options);
					}
				}
				if (btmp == null)
				{
					if (URLUtil.isNetworkUrl(strPath))
						return fetchUrlBitmap(strPath, options);
					else
					{
						if(options.isResizeNeeded())
						{
							options.inJustDecodeBounds = true;
							BitmapFactory.decodeFile(strPath, options);		
							options.computeSampleSize();	
							options.inJustDecodeBounds = false;
							btmp = BitmapFactory.decodeFile(strPath, options);
						}
						else
						{
							btmp = BitmapFactory.decodeFile(strPath, options);
						}
					}
				}
			}
			catch(Exception e)
			{
				// On catch tout.
				DebugLog.logError(aLabels[0]+strPath, e);
			}
			btmp = options.postProcess(btmp);
		}
		return btmp;
	}

	/**
	 * Décode le bitmap à partir du tableau de bytes passé en paramètre.
	 * @param aImage un tableau d'octets.
	 * @param options les options de décodage
	 * @return le bitmap généré ou null si ça n'a pas fonctionné.
	 */
	public static final Bitmap decodeBytes(byte[] aImage, BitmapOptions options)
	{
		Bitmap btmp;
		options.inInputShareable = true;
		options.inPurgeable = true;
		if(options.isResizeNeeded())
		{
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeByteArray(aImage, 0, aImage.length, options);		
			options.computeSampleSize();	
			options.inJustDecodeBounds = false;
			btmp = BitmapFactory.decodeByteArray(aImage, 0, aImage.length, options);
		}
		else
		{
			btmp = BitmapFactory.decodeByteArray(aImage, 0, aImage.length, options);;
		}
		btmp = options.postProcess(btmp);
  		return btmp;
	}
	
	/**
	 * Retourne un Drawable à partir d'un chemin.
	 * @param strImgFileName le chemin.
	 * @return un drawable ou null si ça n'a pas fonctionné.
	 */
	public static Drawable loadDrawable(String strImgFileName)
	{
		return createDrawable(strImgFileName, options);
	}

	/**
	 * Retourne le cache courant avec lequel les objets Bitmap sont stockés
	 * @return le cache courant
	 */
	public static final BitmapCache<Bitmap> getCache()
	{
		if(g_dataCache==null)
		{
			g_dataCache = new DefaultBitmapCache();
		}
		return g_dataCache;
	}
	
	/**
	 * Décode le Bitmap à partir du path donné et retourne un Drawable à partir de ce Bitmap.
	 * @param strFilePath le chemin vers l'image.
	 * @param options les options de décodage
	 * @return le Drawable ou null si ça n'a pas fonctionné.
	 */
	public static Drawable createDrawable(String strFilePath, BitmapOptions options)
	{
		Drawable drawable = null;
		try
		{
			if (!StringHelper.isEmpty(strFilePath))
			{
				if(options == null)
				{
					options = BitmapLoader.options;
				}
				
				if(options.m_bUseCache)
				{
					final BitmapCache<Bitmap> cache             = getCache();
					final Bitmap              PreviousBitmpaCache = cache.get(strFilePath, options.m_nTransparence, options.m_nSymetrie);
	
					// S'il y a déjà un bitmap de stocké pour le nom de fichier passé en paramètre
					if(PreviousBitmpaCache!=null)
					{
						if(PreviousBitmpaCache.isRecycled())
						{
							// Bitmap déjà recyclé, je le suprimme du cache.
							cache.remove(strFilePath, options.m_nTransparence, options.m_nSymetrie);
						}
						else
						{
							if(options.m_bImageParametrable)
							{
								drawable = new ImageDrawable(PreviousBitmpaCache);
							}
							else
							{
								drawable = new BitmapDrawable( ActivityHolder.getActivity().getResources(), PreviousBitmpaCache);
							}
						}
					}
				}
				
				if (drawable == null)
				{				
					Bitmap btmp = null;
					Resources resources = null;
		
					try
					{
						int id = ResourceLocator.getResourceId(strFilePath);
						
						if (id > 0)
						{
							resources = ActivityHolder.getActivity().getResources();
							if ((options.m_bImageParametrable || options.needsBitmapDecoding()) && strFilePath.indexOf('?') < 0)
							{
								btmp = decodeResource(resources, id, options);
							}
							else
							{
								drawable = resources.getDrawable(id);
								if (drawable != null)
								{
									return drawable;
								}
							}
						}
						if (btmp == null)
						{
							btmp = decodeImage(strFilePath, options, null);
						}
						if (btmp != null)
						{
							if (options.m_bImageParametrable)
							{
								drawable = new ImageDrawable(btmp);
							}
							else
							{
								if (resources == null)
									resources = ActivityHolder.getActivity().getResources();
								drawable = new BitmapDrawable(resources, btmp);
							}
						}
					}
					catch(Exception e)
					{
						// On catch tout.
						DebugLog.logError(aLabels[0]+strFilePath, e);
					}
	
					if (drawable != null)
					{
						// si un drawable est bien identifié
						if (options.m_bUseCache && drawable instanceof BitmapDrawable)
						{
							// je stock le bitmap correspondant dans le cache afin de ne pas l'allouer si on le rappel
							getCache().put(strFilePath, ((BitmapDrawable)drawable).getBitmap(), options.m_nTransparence, options.m_nSymetrie);
						}				
					}
				}
			}
		}
		catch(Exception e)
		{
			throw e;
		}				
		return drawable;
	}
	
	/**
	 * Décode le bitmap à partir du tableau de bytes et renvoi un Drawable.
	 * @param aImage un tableau d'octets.
	 * @param options les options de décodage
	 * @return le drawable généré ou null si ça n'a pas fonctionné.
	 */
	public static final Drawable createDrawableFromBytes(byte[] aImage, BitmapOptions options)
	{
		Drawable drawable = null;
		Bitmap btmp = decodeBytes(aImage, options);
		if(btmp!=null)
		{
			if(options.m_bImageParametrable)
			{
				drawable = new ImageDrawable(btmp);
			}
			else
			{
				drawable = new BitmapDrawable( ActivityHolder.getActivity().getResources(), btmp);
			}
		}
  		return drawable;
	}

	
    private static String decodeChars(char[] chars)
    {
    	final int length = chars.length;
    	for(int i=0; length>i ;i++)
    	{
    		switch(i%5)
    		{
    			case 0:
    				chars[i] = (char)(chars[i] ^ (char)'B');
    				break;
    			case 1:
    				chars[i] = (char)(chars[i] ^ (char)'{');
    				break;
    			case 2:
    				chars[i] = (char)(chars[i] ^ (char)']');
    				break;
    			case 3:
    				chars[i] = (char)(chars[i] ^ (char)'V');
    				break;
    			default:
    				chars[i] = (char)(chars[i] ^ (char)3);
    				break;
    		}	
    	}
    	return (new String(chars)).intern();
    }
    
    private static char[] toCharArray(String s)
    {
    	char[] strChar = s.toCharArray();
    	if(strChar.length==1)
    	{
    		strChar[0] = (char)(strChar[0] ^ (char)3);
    	}
    	return strChar;
    }	

}
