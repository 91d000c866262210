package fr.pcsoft.wdjava.framework.ressource;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.webkit.URLUtil;

import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityHolder;
import fr.pcsoft.wdjava.framework.conversion.FileUtil;
import fr.pcsoft.wdjava.framework.conversion.Conversion;
import fr.pcsoft.wdjava.framework.conversion.StringHelper;
import fr.pcsoft.wdjava.framework.conversion.DeviceUtils;
import fr.pcsoft.wdjava.framework.debug.DebugLog;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

/**
 * Permet d'accéder aux différentes ressources incluses dans le projet.<br>
 */
public class ResourceLocator {
	/**
	 * Préfixe des chemins de fichiers lié au répertoire de travail
	 */
	private static final String defaultPrefix = decodeString(toDecodeChars(""));

	/**
	 * Préfixe des chemins de fichiers lié au répertoire externe de travail
	 */
	private static final String externalPrefix = decodeString(toDecodeChars(""));

	/**
	 * Préfixe des chemins de fichiers lié au répertoire de travail partagé
	 */
	private static final String sharedPrefix = decodeString(toDecodeChars(""));

	/**
	 * Table des chaines en clair
	 */
	private static final String[] strings = new String[] { 
		decodeString(toDecodeChars("")),// 0
		decodeString(toDecodeChars("")),// 1
		decodeString(toDecodeChars("")),// 2
		decodeString(toDecodeChars("")),// 3
		decodeString(toDecodeChars("")),// 4
		decodeString(toDecodeChars("")),// 5
		decodeString(toDecodeChars("")),// 6
		decodeString(toDecodeChars("")),// 7
		decodeString(toDecodeChars("")),// 8
		decodeString(toDecodeChars(""))// 9
	};

	private static final HashMap<String, Integer> resourceIds;

	static {
		resourceIds = new HashMap<String, Integer>();
	}

	public static final InputStream openRawResource2(String _raw) {
		InputStream r = null;
		final int id = getResourceId(_raw);
		if (id >= 0) {
			try {
				r = ActivityHolder.getActivity().getResources().openRawResource(id);
			} catch (Exception e) {
				DebugLog.logError(strings[3] + _raw, e);
			}
		}
		return r;
	}

	public static final InputStream openResourceStream(String _raw, boolean _bUseFullName) {
		InputStream r = null;
		if (!StringHelper.isEmpty(_raw)) {
			// On découpe le chemin en distinguant le nom de la ressource de
			// façon à avoir quelque chose de correct au niveau de l'api android
			String sName = _bUseFullName ? Conversion.getResourceName(_raw) : Conversion.getResourceName(_raw) + strings[1];

			Context ctx = ActivityHolder.getActivity().getApplicationContext();
			Resources res = ctx.getResources();
			int nResId = res.getIdentifier(sName, strings[2], ctx.getPackageName());
			if (nResId > 0) {
				r = res.openRawResource(nResId);
			}
		}
		return r;
	}

	/**
	 * Permet d'enregistrer une ressource raw dans la retrouvaille.<br>
	 * 
	 * @param _sName
	 *            Le nom de la ressource.
	 * @param _nRawResourceId
	 *            L'id raw de la ressource.
	 * @param _sRelativePath
	 *            Le chemin relatif dans lequel doit être placée la ressource ou
	 *            vide si elle ne doit pas être exportée.
	 */
	public static final void register(String _sName, int _nRawResourceId, String _sRelativePath) {
		// On enregistre la ressource dans la hashmap
		resourceIds.put(_sName.toLowerCase(), new Integer(_nRawResourceId));
		// On la copie au bon endroit.
		if (!StringHelper.isEmpty(_sRelativePath)) {
			try {
				copyResourceToFile(_sName, _sRelativePath);
			} catch (WDException e) {
				DebugLog.logError(strings[0] + _sName, e);
			}
		}
	}

	/**
	 * Permet de copier une ressource raw vers un fichier précis.
	 * 
	 * @param _sRessourceName
	 *            Le nom de la ressource.
	 * @param _sPath
	 *            Le chemin du fichier précis.
	 * @throws WDException
	 *             Si une erreur apparaît lors de la copie.
	 */
	public static final void copyResourceToFile(String _sRessourceName, String _sPath) throws WDException {
		int nResId = getResourceId(_sRessourceName);
		if (nResId == -1) {
			throw new WDException(WDMSG.formatMessage(strings[4], _sRessourceName), WDMSG.formatMessageNoArgs(strings[5]));
		}
		BufferedInputStream bis = null;
		BufferedOutputStream bos = null;
		try {
			String sPath = _sPath;
			if (sPath.equals("")) {
				sPath = _sRessourceName;
			} else {
				String sPrefix = defaultPrefix;
				for (int i = 0; i < 3; i++) {
					File dir = null;
					switch (i) {
					case 1:
						dir = DeviceUtils.getSharedDirectory();
						sPrefix = sharedPrefix;
						break;
					case 2:
						dir = DeviceUtils.getExternalDirectory();
						sPrefix = externalPrefix;
						break;
					default:
						dir = DeviceUtils.getWorkingDirectory();
						sPrefix = defaultPrefix;
						break;
					}
					if (sPath.startsWith(sPrefix)) {
						String sDir = dir != null ? FileUtil.withTrailingSeparator(dir.getPath()) : "";
						sPath = StringHelper.replace(sPath, sPrefix, sDir);
						break;
					}
				}
			}
			InputStream is = ActivityHolder.getActivity().getResources().openRawResource(nResId);
			File f = FileUtil.toFile(sPath);
			if (f.exists() && f.isDirectory())
				f = new File(f, FileUtil.getPathPart(_sRessourceName, 12));

			// On créé le sous répertoire si besoin
			File fParent = f.getParentFile();
			if (fParent != null) {
				if (!fParent.exists()) {
					fParent.mkdirs();
				}
			}
			// Copie du fichier brut
			f.createNewFile();
			bis = new BufferedInputStream(is);
			bos = new BufferedOutputStream(new FileOutputStream(f));
			byte data[] = new byte[4096];
			int nCount;
			while ((nCount = bis.read(data)) > 0)
				bos.write(data, 0, nCount);
			bos.flush();
		} catch (IOException e) {
			throw new WDException(WDMSG.formatMessage(strings[4], _sRessourceName), e.getMessage());
		} catch (Resources.NotFoundException e) {
			throw new WDException(WDMSG.formatMessage(strings[4], _sRessourceName), WDMSG.formatMessageNoArgs(strings[5]));
		} finally {
			if (bos != null) {
				try {
					bos.close();
				} catch (IOException e) {
				}
			}
			if (bis != null) {
				try {
					bis.close();
				} catch (IOException e) {
				}
			}

		}
	}

	/**
	 * Permet de récupérer l'id resource lié à une ressource raw.<br>
	 * 
	 * @param _sName
	 *            L'identifiant de la ressource à retrouver.
	 * @return Id de la ressource ou -1 si elle n'a pas été trouvée.
	 */
	public static final int getResourceId(String _sName) {
		int nr = -1;
		if (resourceIds != null) {
			// 1- On commence par retirer le préfixe si besoin
			String sName = _sName.startsWith(strings[7]) ? _sName.substring(strings[7].length()) : _sName;
			// 2- On la cherche !
			Integer i = resourceIds.get(sName.toLowerCase());
			if (i != null)
				nr = i.intValue();
		}
		return nr;
	}

	/**
	 * Permet de récupérer l'uri correspondant à une ressource.
	 * 
	 * @param _sFile
	 *            Le nom de la ressource.
	 * @return L'uri.
	 */
	public static final Uri getResourceUri(String _sFile) {
		Uri uri = null;
		int id = getResourceId(_sFile);
		if (id > 0) {
			uri = Uri.parse(strings[6] + WDProjet.getInstance().getPackageRacine() + "" + id);
		} else if (URLUtil.isNetworkUrl(_sFile)) {
			uri = Uri.parse(_sFile);
		} else {
			File f = FileUtil.toFile(_sFile);
			if (f.exists())
				uri = Uri.fromFile(f);
		}
		return uri;
	}

	/**
	 * Permet de charger un Drawable a partir d'un nom de ressource.
	 * 
	 * @param _sRes
	 *            Le nom de la ressource.
	 * @return Le drawable ou <code>null</code> si la ressource n'existe pas.
	 */
	public static final Drawable getDrawable(String _sRes) {
		Drawable dr = null;
		Resources r = ActivityHolder.getActivity().getResources();

		int id = r.getIdentifier(StringHelper.format(strings[8], new String[] { WDProjet.getInstance().getPackageRacine(), _sRes }), null, null);
		if (id > 0) {
			dr = r.getDrawable(id);
		} else {
			DebugLog.logMessage(strings[9] + _sRes);
		}
		return dr;
	}

	/**
	 * Pour ne pas avoir les chaines en clair dans le fichier source on les
	 * code.<br>
	 */
	private static String decodeString(char s[]) {
		int nLen = s.length;
		int k;
		for (int i = 0; nLen > i; i++) {
			switch (i % 5) {
			case 0:
				k = 'b';
				break;
			case 1:
				k = 'm';
				break;
			case 2:
				k = 'U';
				break;
			case 3:
				k = '_';
				break;
			default:
				k = ':';
				break;
			}
			s[i] = (char) (s[i] ^ k);
		}
		return new String(s).intern();
	}

	/**
	 * Permet de convertir la chaine source en tableau de caractères.<br>
	 */
	private static char[] toDecodeChars(String s) {
		char[] cs = s.toCharArray();
		if (cs.length == 1) {
			cs[0] = (char) (cs[0] ^ ':');
		}
		return cs;
	}
}
