/*
 * Gathers device and storage facts for the framework: OS and SDK level, model checks, identifiers,
 * storage sizes and state, and the application's directories. The static initializer captures the
 * activity's files directory and its parent once at class load, so ActivityHolder must already
 * hold an activity by then; later directory calls reuse these fields. Text such as service names,
 * field names and compared model values comes from the strings table, which is built by decode at
 * class initialization. Several methods chain: getCurrentDeviceType feeds getSdkVersion into
 * getDeviceTypeName, and isDeviceModel can use getBuildSignature.
 */
package fr.pcsoft.wdjava.framework.conversion;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import fr.pcsoft.android.AndroidVersion;
import fr.pcsoft.wdjava.framework.debug.DebugLog;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityHolder;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

import java.io.File;

public class DeviceUtils {
	/**
	 * Decoded once when the class loads; methods pick entries by fixed index, so reordering the
	 * table changes every lookup.
	 */
	private static final String strings[] = {
			decode(prepareChars("")), decode(prepareChars("")),
			decode(prepareChars("")), decode(prepareChars("")),
			decode(prepareChars("")), decode(prepareChars("")),
			decode(prepareChars("")), decode(prepareChars("")),
			decode(prepareChars("")), decode(prepareChars("")),
			decode(prepareChars("")), decode(prepareChars("")),
			decode(prepareChars("")), decode(prepareChars("")),
			decode(prepareChars("")), decode(prepareChars("")),
			decode(prepareChars("")), decode(prepareChars("")),
			decode(prepareChars("")), decode(prepareChars("")),
			decode(prepareChars("")), decode(prepareChars("")),
			decode(prepareChars(""))};
	private static File appDir = null;
	private static File filesDir = null;

	static {
		filesDir = ActivityHolder.getActivity().getFilesDir();
		if (filesDir != null) {
			// appDir stays null if no files directory exists, which makes isInAppDir return false
			// and getAppDir return null.
			appDir = filesDir.getParentFile();
		}
	}
	public static final String getOsVersion() {
		return Build.VERSION.RELEASE;
	}

	public static final String getDeviceTypeName(int nVersion) {
		// Maps an SDK level to a table entry: 14 and 15 both give strings[16], 5 to 7 give
		// strings[17], and any unlisted level, for example 2 or 17, gives an empty string.
		switch (nVersion) {
			case 14:
			case 15:
			return strings[16];
			case 3:
			return strings[18];
			case 16:
			return strings[19];
			case 4:
			return strings[15];
			case 5:
			case 6:
			case 7:
			return strings[17];
			case 11:
			case 12:
			case 13:
			return strings[20];
			case 8:
			return strings[21];
			case 9:
			case 10:
			return strings[22];
		}
		return "";
	}

	public static final void log(String sMsg, int nLevel) {

		// A null message is replaced so the Log calls always receive a string.
		if (sMsg == null) {
			sMsg = "";
		}
		switch (nLevel) {
			case android.util.Log.VERBOSE:
				android.util.Log.v("", sMsg);
			break;
			case android.util.Log.DEBUG:
				android.util.Log.d("", sMsg);
			break;
			case android.util.Log.INFO:
				android.util.Log.i("", sMsg);
			break;
			case android.util.Log.WARN:
				android.util.Log.w("", sMsg);
			break;
			case android.util.Log.ERROR:
				android.util.Log.e("", sMsg);
			break;
			default:
				// Unknown level: report it, then log as verbose
				DebugLog.logInfo(strings[1]);
				android.util.Log.v("", sMsg);
		}
	}

	public static final boolean isDeviceModel(DeviceModel deviceModel) {
		boolean bIsDevice = false;
		// Only E uses the brand/product/device signature; the other handled models compare
		// Build.MODEL exactly, and any other enum value yields false.
		switch (deviceModel) {
			case E:
				bIsDevice = getBuildSignature().equals(strings[8]);
			break;
			case M:
				bIsDevice = Build.MODEL.equals(strings[9]);
			break;
			case S5PC110:
				bIsDevice = Build.MODEL.equals(strings[10]);
			break;
			case V:
				bIsDevice = Build.MODEL.equals(strings[7]);
			break;
			default:
			break;
		}
		return bIsDevice;
	}

	public static final boolean isInAppDir(File f) {
		// A plain string prefix test on the paths, with no file system check.
		return appDir != null && f.getPath().startsWith(appDir.getPath());
	}

	public static final long getStorageSize(int nStorageType) {
		long ltotal = 0;
		File storageDir = getExternalStorageDir();
		if (null != storageDir && storageDir.exists()) {
			StatFs statFs = new StatFs(storageDir.getPath());


			if (statFs != null) {
				// 4: total size, otherwise available size
				if (nStorageType == 4) {
					// Casting before multiplying keeps the product in long range: 2,000,000 blocks
					// of 4096 bytes give 8,192,000,000, beyond int.
					ltotal = (long) statFs.getBlockCount() * statFs.getBlockSize();
				} else {
					ltotal = (long) statFs.getAvailableBlocks() * statFs.getBlockSize();
				}
			}
		}
		return ltotal;
	}

	public static final boolean isClassAvailable() {
		boolean bExist = true;
		try {
			// Class.forName also initializes the class when found; only ClassNotFoundException
			// turns the result to false.
			Class.forName(strings[5]);
		} catch (ClassNotFoundException err) {
			bExist = false;
		}
		return bExist;
	}

	public static final long getAppLastModified() {
		long ltLastModified = 0;
		Context context = ActivityHolder.getActivity();
		try {
			// Compatible projects read a long field of PackageInfo by reflection, named by
			// strings[12]; others use the modification time of the installed package file at
			// sourceDir.
			if (WDProjet.getInstance().isVersionCompatible(AndroidVersion.GINGERBREAD
					.getNumero())) {
				PackageInfo infos;
				infos = context.getPackageManager().getPackageInfo(context
						.getPackageName(), 0);
				ltLastModified = PackageInfo.class.getField(strings[12])
						.getLong(infos);
			} else {
				ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(
						context.getPackageName(), 0);
				File applicationFile = new File(appInfo.sourceDir);
				try {
					if (applicationFile.exists()) {
						ltLastModified = applicationFile.lastModified();
					}
				} catch (Exception e) {
					throw e;
				}
			}
		} catch (Exception e) {
			// Any failure, including a missing field, is logged and 0 is returned.
			DebugLog.logError(strings[13], e);
		}
		return ltLastModified;
	}

	public static final String getCurrentDeviceType() {
		return getDeviceTypeName(getSdkVersion());
	}

	public static final File getExternalStorageDir() {
		return Environment.getExternalStorageDirectory();
	}

	public static final String getDeviceId() {
		TelephonyManager telephonyManager = (TelephonyManager) ActivityHolder
				.getActivity().getSystemService(strings[0]);
		return null == telephonyManager ? "" : telephonyManager.getDeviceId();
	}

	public static final File getAppDir() {
		return appDir;
	}

	public static final File getFilesDir2() {
		// Without an internal files directory, the external storage root is used instead, after
		// logging.
		if (filesDir == null) {
			DebugLog.logInfo(strings[14]);
			return getExternalStorageDir();
		}
		return filesDir;
	}

	/** Répertoire de travail : celui des fichiers de l'application. */
	public static final File getWorkingDirectory() {
		return getFilesDir2();
	}

	/** Répertoire externe de travail : celui de l'application sur le stockage externe. */
	public static final File getExternalDirectory() {
		return ActivityHolder.getActivity().getExternalFilesDir(null);
	}

	/** Répertoire de travail partagé : la racine du stockage externe, commune aux applications. */
	public static final File getSharedDirectory() {
		return getExternalStorageDir();
	}

	public static final File getDatabaseDir() {
		String strDBFolder = strings[4];
		// Asks Android for the path of the name in strings[4], takes that name out of the path and
		// trims the trailing separator to get the directory.
		String strPathDBFolder = StringHelper.replace(ActivityHolder
				.getActivity()
				.getDatabasePath(strDBFolder).getPath(), strDBFolder,
				"");
		String path = FileUtil.withoutTrailingSeparator(strPathDBFolder);
		return new File(path);
	}

	public static final int getExternalStorageState() {
		int nStorageState = 0;
		String state = Environment.getExternalStorageState();
		// Returns 1 or 2 when the state text matches strings[2] or strings[3]; any other state
		// gives 0.
		if (strings[2].equals(state)) {
			nStorageState = 1;
		} else if (strings[3].equals(state)) {
			nStorageState = 2;
		}
		return nStorageState;
	}

	public static final String getBuildSignature() {
		StringBuffer sBuf = new StringBuffer();
		// Joins brand, product and device in that order; isDeviceModel compares the result with a
		// stored value.
		sBuf.append(Build.BRAND).append("").append(Build.PRODUCT).append("")
				.append(Build.DEVICE);
		return sBuf.toString();
	}

	public static final boolean isSecondClassAvailable() {
		boolean bExist = true;
		try {
			Class.forName(strings[11]);
		} catch (ClassNotFoundException err) {
			bExist = false;
		}
		return bExist;
	}

	public static final int getSdkVersion() {
		// Build.VERSION.SDK is text, so it goes through Conversion.parseIntText.
		return Conversion.parseIntText(Build.VERSION.SDK);
	}

	public static final String getAndroidId() {
		Context context = ActivityHolder.getActivity();
		// Without a context or resolver, or when the setting named by strings[6] is absent, an
		// empty string is returned.
		ContentResolver resolver = null != context ? context.getContentResolver()
				: null;
		if (null != resolver) {
			String androidId = Settings.System.getString(resolver,
					strings[6]);
			return androidId != null ? androidId : "";
		}
		return "";
	}

	// Decodes a string with a rotating XOR key
	private static String decode(char cValues[]) {
		// The array is rewritten in place: position i uses key i % 5, so index 7 takes the third
		// key; the result is interned.
		int nSize = cValues.length;
		for (int i = 0; nSize > i; i++) {
			char c = cValues[i];
			int cOffset;
			switch (i % 5) {
				case 0:
					cOffset = 0x1a;
					break;
				case 1:
					cOffset = 0x52;
					break;
				case 2:
					cOffset = 0x10;
					break;
				case 3:
					cOffset = 0xe;
					break;
				default:
					cOffset = 0xc;
			}
			c ^= cOffset;
			cValues[i] = c;
		}
		return new String(cValues).intern();
	}

	private static char[] prepareChars(String sValue) {
		char output[] = sValue.toCharArray();
		// One-character inputs get an extra XOR before decode; other lengths pass through
		// unchanged.
		if (output.length == 1) {
			output[0] ^= 8 ^ 4;
		}
		return output;
	}
}
