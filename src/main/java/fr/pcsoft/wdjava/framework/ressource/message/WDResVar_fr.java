/*
 * Supplies five key/value string pairs as a ListResourceBundle that getBundle can select for an fr
 * locale. Each pair is decoded at class initialization with this class's own five-character XOR
 * key.
 */
package fr.pcsoft.wdjava.framework.ressource.message;

import java.util.ListResourceBundle;

public class WDResVar_fr extends ListResourceBundle
{
	static final Object[][]	entries	= {
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //0
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //1
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //2
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }, //3
			{ decode(toDecodeChars("")), decode(toDecodeChars("")) }}; //4

	static private String decode(char[] _aData)
	{
		char cKey;
		char cKeyCourante;
		for (int i = 0, n = _aData.length; n > i; i++)
		{
			cKeyCourante = _aData[i];
			switch (i % 5)
			{
			case 0:
				cKey = 0x7A;
				break;
			case 1:
				cKey = 0x7B;
				break;
			case 2:
				cKey = 0x29;
				break;
			case 3:
				cKey = 0x72;
				break;
			default:
				cKey = 0x67;
				break;
			}
			_aData[i] = (char) ((cKeyCourante ^ cKey));
		}
		return new String(_aData).intern();
	}

	/**
	 * A one-character literal gets XOR 0x67 here and 0x7A at index 0 in decode, for a net mask of
	 * 0x1D.
	 */
	static private char[] toDecodeChars(String _sDataToDecode)
	{
		char[] aData = _sDataToDecode.toCharArray();
		if (aData.length == 1)
		{
			aData[0] ^= 0x67;
		}
		return aData;
	}

	public Object[][] getContents()
	{
		return entries;
	}
}
