/*
 * Supplies a fixed table of 100 key/value string pairs as a ListResourceBundle.
 * ResourceBundle.getBundle can return it for its base name when the locale's language is fr, since
 * lookup appends the _fr suffix to that name. Every key and value is decoded once, while the class
 * initializes, by toDecodeChars followed by decode. getContents then hands that same table to
 * ListResourceBundle, which builds its lookup map from it. The private decode pair works like the
 * one in its sibling classes but with its own five key characters, so running these literals
 * through another class's methods would give different text.
 */
package fr.pcsoft.wdjava.framework.ressource.message;

import java.util.ListResourceBundle;

public class WDResType_fr extends ListResourceBundle
{
	/**
	 * Each row is {key, value}. ListResourceBundle rejects a null key or value with
	 * NullPointerException, and if two rows held the same key, the later row would replace the
	 * earlier one in its lookup map. Being static final, the array is built once per class load
	 * and shared by every instance; the trailing numbers count rows from 0 to 99.
	 */
	static final Object[][]	entries	= {
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //0
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //1
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //2
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //3
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //4
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //5
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //6
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //7
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //8
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //9
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //10
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //11
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //12
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //13
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //14
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //15
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //16
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //17
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //18
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //19
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //20
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //21
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //22
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //23
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //24
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //25
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //26
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //27
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //28
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //29
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //30
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //31
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //32
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //33
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //34
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //35
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //36
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //37
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //38
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //39
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //40
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //41
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //42
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //43
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //44
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //45
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //46
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //47
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //48
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //49
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //50
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //51
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //52
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //53
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //54
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //55
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //56
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //57
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //58
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //59
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //60
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //61
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //62
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //63
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //64
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //65
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //66
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //67
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //68
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //69
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //70
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //71
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //72
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //73
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //74
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //75
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //76
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //77
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //78
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //79
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //80
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //81
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //82
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //83
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //84
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //85
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //86
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //87
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //88
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //89
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //90
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //91
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //92
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //93
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //94
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //95
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //96
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //97
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //98
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) } };//99

	/**
	 * Walks the array once and replaces each character with itself XOR a key character picked by
	 * position. Because the change is made in place, the array passed in no longer holds its input
	 * afterwards.
	 */
	static private String decode(char[] _aData)
	{
		char cKey;
		char cKeyCourante;
		for (int i = 0, n = _aData.length; n > i; i++)
		{
			cKeyCourante = _aData[i];
			// The key cycles every five positions: indexes 0, 5 and 10 use 0x40, while indexes 4,
			// 9 and 14 fall to the default 0x2F.
			switch (i % 5)
			{
			case 0:
				cKey = 0x40;
				break;
			case 1:
				cKey = 0x16;
				break;
			case 2:
				cKey = 0x32;
				break;
			case 3:
				cKey = 0x25;
				break;
			default:
				cKey = 0x2F;
				break;
			}
			// XOR is its own inverse, so applying the same key twice at the same position gives
			// back the starting character.
			_aData[i] = (char) ((cKeyCourante ^ cKey));
		}
		// new String copies the array, so later writes to _aData leave the result unchanged.
		// Interning makes identical decoded keys and values share one String instance.
		return new String(_aData).intern();
	}

	/**
	 * toCharArray returns a new array on each call, so decode's in-place writes never touch the
	 * literal itself. A one-character literal gets XOR 0x2F here and 0x40 at index 0 in decode,
	 * for a net mask of 0x6F. Longer literals pass through unchanged and are handled by decode
	 * alone.
	 */
	static private char[] toDecodeChars(String _sDataToDecode)
	{
		char[] aData = _sDataToDecode.toCharArray();
		if (aData.length == 1)
		{
			aData[0] ^= 0x2F;
		}
		return aData;
	}

	/**
	 * ListResourceBundle calls this to build its lookup map for the bundle. It returns the shared
	 * static array itself rather than a copy, so any change made through the result would be seen
	 * by every bundle built afterwards.
	 */
	public Object[][] getContents()
	{
		return entries;
	}
}
