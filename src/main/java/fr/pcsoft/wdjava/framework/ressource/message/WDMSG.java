/*
 * Looks up localized strings from six resource bundles, returning them raw or run through
 * MessageFormat with up to four string arguments. Class initialization first decodes the bundle
 * base names, then settles the shared locale from a build property, falling back to a fixed
 * language code when the property is absent. Each public method loads its bundle on its first call
 * and keeps it in a static field for later calls. Any MissingResourceException, whether the bundle
 * or the key is absent, becomes an empty string. Every key and name literal passes through
 * toDecodeChars and then decode before use.
 */
package fr.pcsoft.wdjava.framework.ressource.message;

import fr.pcsoft.wdjava.framework.debug.DebugLog;
import fr.pcsoft.wdjava.framework.projet.WDPropManager;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class WDMSG
{
	/**
	 * Bundles loaded on demand: formatBundle uses bundleNames[2], formatArgsBundle [0],
	 * labelArgsBundle [3], plainBundle [1], labelBundle [4] and titleBundle [5]. Each stays null
	 * until its first getter call, and a failed load leaves it null, so a later call tries again.
	 */
	static private ResourceBundle	formatBundle;
	static private ResourceBundle	formatArgsBundle;
	static private ResourceBundle	labelArgsBundle;
	static private ResourceBundle	plainBundle;
	static private ResourceBundle	labelBundle;
	static private ResourceBundle	titleBundle;

	static final private String		bundleNames[]	= { decode(toDecodeChars("")),
			decode(toDecodeChars("")), decode(toDecodeChars("")), decode(toDecodeChars("")),
			decode(toDecodeChars("")), decode(toDecodeChars("")) };

	/**
	 * This value is always replaced by the static block below, because static initializers run in
	 * textual order and the block comes after this line.
	 */
	static private Locale			locale	= new Locale(decode(toDecodeChars("")));
	static
	{
		// Only a null result triggers the fallback branch; any returned string is handed to Locale
		// as it is.
		String sLangue = WDPropManager.getValeurString(WDPropManager.PropType.BUILD, decode(toDecodeChars("")));
		if (sLangue == null)
		{
			DebugLog.logInfo(decode(toDecodeChars("")));
			sLangue = decode(toDecodeChars(""));

		}
		locale = new Locale(sLangue);

	}

	/**
	 * Returns the stored value without MessageFormat, so quotes and braces come back exactly as
	 * written in the bundle.
	 */
	public static String getMessage(String _sKey)
	{
		String sResult = "";
		try
		{
			if (plainBundle == null)
			{
				plainBundle = ResourceBundle.getBundle(bundleNames[1], locale);
			}
			sResult = plainBundle.getString(_sKey);
		}
		catch (MissingResourceException e)
		{
		}
		return sResult;
	}

	/**
	 * Only {0} is filled, and higher placeholders stay literal: the pattern "{0} of {1}" with "3"
	 * gives "3 of {1}". A malformed pattern throws IllegalArgumentException, which is not caught
	 * here.
	 */
	public static String formatMessage(String _sKey, String _sArg1)
	{
		String args[] = { _sArg1 };
		String sResult = "";
		try
		{
			if (formatArgsBundle == null)
			{
				formatArgsBundle = ResourceBundle.getBundle(bundleNames[0], locale);
			}
			sResult = MessageFormat.format(formatArgsBundle.getString(_sKey), args);
		}
		catch (MissingResourceException e)
		{
		}
		return sResult;
	}

	public static String formatMessage(String _sKey, String _sArg1, String _sArg2)
	{
		String args[] = { _sArg1, _sArg2 };
		String sResult = "";
		try
		{
			if (formatArgsBundle == null)
			{
				formatArgsBundle = ResourceBundle.getBundle(bundleNames[0], locale);
			}
			sResult = MessageFormat.format(formatArgsBundle.getString(_sKey), args);
		}
		catch (MissingResourceException e)
		{
		}
		return sResult;
	}

	public static String formatMessage(String _sKey, String _sArg1, String _sArg2, String _sArg3)
	{
		String args[] = { _sArg1, _sArg2, _sArg3 };
		String sResult = "";
		try
		{
			if (formatArgsBundle == null)
			{
				formatArgsBundle = ResourceBundle.getBundle(bundleNames[0], locale);
			}
			sResult = MessageFormat.format(formatArgsBundle.getString(_sKey), args);
		}
		catch (MissingResourceException e)
		{
		}
		return sResult;
	}

	/**
	 * All formatMessage overloads and formatMessageNoArgs share formatArgsBundle, so whichever of
	 * them runs first loads it for the others.
	 */
	public static String formatMessage(String _sKey, String _sArg1, String _sArg2, String _sArg3, String _sArg4)
	{
		String args[] = { _sArg1, _sArg2, _sArg3, _sArg4 };
		String sResult = "";
		try
		{
			if (formatArgsBundle == null)
			{
				formatArgsBundle = ResourceBundle.getBundle(bundleNames[0], locale);
			}
			sResult = MessageFormat.format(formatArgsBundle.getString(_sKey), args);
		}
		catch (MissingResourceException e)
		{
		}
		return sResult;
	}

	public static String getLabel(String _sKey)
	{
		String sResult = "";
		try
		{
			if (labelBundle == null)
			{
				labelBundle = ResourceBundle.getBundle(bundleNames[4], locale);
			}
			sResult = labelBundle.getString(_sKey);
		}
		catch (MissingResourceException e)
		{
		}
		return sResult;
	}

	/**
	 * Shares labelArgsBundle with the other formatLabel methods, and _sArg1 fills {0}.
	 */
	public static String formatLabel(String _sKey, String _sArg1)
	{
		String args[] = { _sArg1 };
		String sResult = "";
		try
		{
			if (labelArgsBundle == null)
			{
				labelArgsBundle = ResourceBundle.getBundle(bundleNames[3], locale);
			}
			sResult = MessageFormat.format(labelArgsBundle.getString(_sKey), args);
		}
		catch (MissingResourceException e)
		{
		}
		return sResult;
	}

	public static String formatLabel(String _sKey, String _sArg1, String _sArg2)
	{
		String args[] = { _sArg1, _sArg2 };
		String sResult = "";
		try
		{
			if (labelArgsBundle == null)
			{
				labelArgsBundle = ResourceBundle.getBundle(bundleNames[3], locale);
			}
			sResult = MessageFormat.format(labelArgsBundle.getString(_sKey), args);
		}
		catch (MissingResourceException e)
		{
		}
		return sResult;
	}

	/**
	 * A null argument array still goes through MessageFormat, so doubled quotes collapse and
	 * placeholders stay literal: "it''s {0}" becomes "it's {0}".
	 */
	public static String formatLabelNoArgs(String _sKey)
	{
		String sResult = "";
		try
		{
			if (labelArgsBundle == null)
			{
				labelArgsBundle = ResourceBundle.getBundle(bundleNames[3], locale);
			}
			sResult = MessageFormat.format(labelArgsBundle.getString(_sKey), (Object[]) null);
		}
		catch (MissingResourceException e)
		{
		}
		return sResult;
	}

	public static String getTitle(String _sKey)
	{
		String sResult = "";
		try
		{
			if (titleBundle == null)
			{
				titleBundle = ResourceBundle.getBundle(bundleNames[5], locale);
			}
			sResult = titleBundle.getString(_sKey);
		}
		catch (MissingResourceException e)
		{
		}
		return sResult;
	}

	public static String formatMessageNoArgs(String _sKey)
	{
		String sResult = "";
		try
		{
			if (formatArgsBundle == null)
			{
				formatArgsBundle = ResourceBundle.getBundle(bundleNames[0], locale);
			}
			sResult = MessageFormat.format(formatArgsBundle.getString(_sKey), (Object[]) null);
		}
		catch (MissingResourceException e)
		{
		}
		return sResult;
	}

	/**
	 * The only reader of formatBundle; it applies the same quote handling as the NoArgs methods.
	 */
	public static String formatText(String _sKey)
	{
		String sResult = "";
		try
		{
			if (formatBundle == null)
			{
				formatBundle = ResourceBundle.getBundle(bundleNames[2], locale);
			}
			sResult = MessageFormat.format(formatBundle.getString(_sKey), (Object[]) null);
		}
		catch (MissingResourceException e)
		{
		}
		return sResult;
	}

	/**
	 * XORs each character in place with a key that repeats every five positions, chosen by i % 5;
	 * index 7, for example, uses 0x7C. The caller's array is overwritten, and the interned result
	 * lets equal decoded strings share one instance.
	 */
	private static String decode(char[] _aData)
	{
		char cKey;
		char cKeyCourante;
		for (int i = 0, n = _aData.length; n > i; i++)
		{
			cKeyCourante = _aData[i];
			switch (i % 5)
			{
			case 0:
				cKey = 0x1B;
				break;
			case 1:
				cKey = 0x7F;
				break;
			case 2:
				cKey = 0x7C;
				break;
			case 3:
				cKey = 0x1D;
				break;
			default:
				cKey = 0x29;
				break;
			}
			_aData[i] = (char) ((cKeyCourante ^ cKey));
		}
		return new String(_aData).intern();
	}

	/**
	 * Copies the literal into a fresh array for decode to overwrite. A one-character literal is
	 * XORed here with 0x29 and then with 0x1B at index 0 in decode, for a net mask of 0x32.
	 */
	private static char[] toDecodeChars(String _sDataToDecode)
	{
		char[] aData = _sDataToDecode.toCharArray();
		if (aData.length == 1)
		{
			aData[0] ^= 0x29;
		}
		return aData;
	}
}
