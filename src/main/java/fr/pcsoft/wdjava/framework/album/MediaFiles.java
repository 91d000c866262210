package fr.pcsoft.wdjava.framework.album;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import fr.pcsoft.wdjava.framework.conversion.BlockingTask;
import fr.pcsoft.wdjava.framework.conversion.FileUtil;
import fr.pcsoft.wdjava.framework.conversion.StringHelper;
import fr.pcsoft.wdjava.framework.exception.FileOperationException;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityHolder;
import fr.pcsoft.wdjava.framework.ihm.image.ImageFormat;
import fr.pcsoft.wdjava.framework.media.MediaException;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;

/**
 * Sélection de médias dans l'album et copie en fichier temporaire.
 */
public class MediaFiles
{
	/** Sélection d'une image dans l'album. */
	public static final int ALBUM_IMAGE = 0x1;
    /** Sélection d'une vidéo dans l'album. */
    public static final int ALBUM_VIDEO = 0x2;
    /** Ne pas copier l'image sélectionnée dans un fichier temporaire dans WINDEV. */
    public static final int ALBUM_NO_COPY = 0x80000000;
    
	private static final String[]	strings				= {
			decrypt(toCharArray("")),
			decrypt(toCharArray("")),
			decrypt(toCharArray("")),
			decrypt(toCharArray("")),
			decrypt(toCharArray(""))
			};

	/**
	 * Permet l'affichage de l'album Android pour sélectionner un média.
	 * <p>
	 * Une fois le média sélectionné par l'utilisateur, le chemin du média est
	 * retourné par cette fonction. Si nécessaire, le média est d'abord copié
	 * dans un fichier temporaire.
	 * 
	 * @param _nImageType Type de média à sélectionner et conditions d'utilisation du résultat.
     *        Les valeurs possibles sont :
     *        <ul>
     *        <li/><code>ALBUM_IMAGE</code> : Sélection d'une image
     *        <li/><code>ALBUM_VIDEO</code> : Sélection d'une vidéo
     *        <li/><code>ALBUM_NO_COPY</code> : Utilisation du chemin d'origine de l'image lorsqu'il est disponible.
     *        </ul>
	 *        
	 * @return Le chemin du fichier.
	 * @throws MediaException 
	 */
	public static final String pickMedia(int _nImageType) throws MediaException
	{
		String sPath = null;
		Activity activiteEnCours = ActivityHolder.getActivity();
		
        BlockingTask task = new MediaPicker(_nImageType, activiteEnCours);
		try
		{
			task.waitFor(0,"",0);
		}
		catch(Exception e)
		{
			throw new MediaException(WDMSG.formatMessageNoArgs(strings[3]), e.getMessage());
		}
		Object result = task.getResult();
		sPath = result.toString();
		
		return sPath; 
	}

	/**
	 * Copie le contenu désigné par l'URI dans un fichier temporaire.
	 * 
	 * @param _context
	 * @param _imagePath URI vers le média.
	 * @return Le chemin du fichier créé.
	 * @throws IOException
	 * @throws FileOperationException 
	 */
	final static String copyToFile(Context _context, Uri _imagePath) throws IOException, FileOperationException
    {
        String sPath = null;
        BufferedInputStream input = null;
        try
        {
            input = new BufferedInputStream( _context.getContentResolver().openInputStream(_imagePath),
                    8192 );
            final File fTempFile = FileUtil.createTempFile( strings[2],
                    "" );

            FileUtil.copyStreamToFile(input, fTempFile);
            sPath = fTempFile.getPath();
        }
        finally
        {
            if(input != null)
            {
                try
                {
                    input.close();
                }
                catch(IOException e)
                {
                }
            }
        }
        return sPath;
    }

    /**
     * Construire le nom du fichier image à partir d'une chaine de caractère et du timestamp actuel.
     * @param _sNomFichier
     * @return
     */
	protected final static String buildFileName(String _sNomFichier)
    {
        return StringHelper.format(strings[1], new String[] {
                String.valueOf(System.currentTimeMillis()), _sNomFichier.toLowerCase() });
    }

    /**
     * Copie le contenu d'une image dans un fichier dont le nom est construit à partir du format lu.
     * 
     * @param context
     * @param imagePath URI vers l'image.
     * @return Le chemin du fichier créé.
     * @throws IOException
     * @throws FileOperationException 
     */
    final static String copyImageToFile(Context context, Uri imagePath) throws IOException, FileOperationException
    {
        String sPath = null;
        BufferedInputStream input = null;
        try
        {
            input = new BufferedInputStream( context.getContentResolver().openInputStream(imagePath),
                    8192 );
            input.mark(Integer.MAX_VALUE);
            // Il faut lire l'image pour en capter l'extension
            String sNomFichier = ImageFormat.detect(input, 1);

            if(StringHelper.isNullOrEmpty(sNomFichier))
            {
                throw new IOException(WDMSG
                        .formatMessageNoArgs( strings[4] ));
            }
            input.reset();
            sNomFichier = buildFileName(sNomFichier);
            // Il faut à nouveau copier le flux dans un fichier temporaire
            final File fTempFile = FileUtil.getOrCreateFile(sNomFichier, false);
            FileUtil.copyStreamToFile(input, fTempFile);
            sPath = fTempFile.getPath();
        }
        finally
        {
            if(input != null)
            {
                try
                {
                    input.close();
                }
                catch(IOException e)
                {
                }
            }
        }
        return sPath;
    }

	/**
	 * Retourne le chemin associé à l'URI, ou null s'il n'est pas disponible.
	 * @param context
	 * @param imagePath URI vers le média.
	 * @return
	 */
	static String queryPath(Context context, Uri imagePath)
    {
        Cursor cursor = null;
        try
        {
            String[] projection = { strings[0] };
            cursor = context.getContentResolver()
                .query(imagePath, projection, null, null, null);
            if(cursor == null)
            {
                return null;
            } else if(!cursor.moveToFirst())
            {
                return null;
            }
            final int idx = cursor.getColumnIndex(strings[0]);
            if(idx < 0)
            {
                return null;
            }
            return cursor.getString(idx);
        }
        finally
        {
            if(cursor != null && !cursor.isClosed())
            {
                cursor.close();
            }
        }
    }

	private static String decrypt(char[] data)
	{
		final int nlength = data.length;
		for(int i = 0; nlength > i; i++)
		{
			final char car = data[i];
			switch(i % 5)
			{ // le XOR entre la donnée chiffrée et la clé permet d'obtenir le bon caractère
				default:
					data[i] = (char) (car ^ 0x4b);
					break;
				case 0:
					data[i] = (char) (car ^ 0x35);
					break;
				case 1:
					data[i] = (char) (car ^ 0x7e);
					break;
				case 2:
					data[i] = (char) (car ^ 0x1a);
					break;
				case 3:
					data[i] = (char) (car ^ 0x4a);
					break;
			}
		}
		return new String(data).intern();
	}

	private static char[] toCharArray(String src)
	{
		final char[] data = src.toCharArray();
		if(data.length == 1)
		{
			data[0] = (char) (data[0] ^ 0x4b);
		}
		return data;
	}
	   
}
