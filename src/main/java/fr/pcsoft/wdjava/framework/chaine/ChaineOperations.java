package fr.pcsoft.wdjava.framework.chaine;

import fr.pcsoft.wdjava.framework.FrameworkConstants;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDChaineA;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.conversion.CodePageMapper;
import fr.pcsoft.wdjava.framework.messageerror.MessageException;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * The string functions of the language: fields, parts, searches and replacements, case and encodings.
 * Positions given and returned are 1-based; options: 1 ignores the case, 2 searches whole words only.
 */
public final class ChaineOperations
{
	public static final int SANS_CASSE = 1;
	public static final int MOT_COMPLET = 2;

	private ChaineOperations()
	{
	}

	private static String texte(WDObjet o)
	{
		return o.getValeur().getString();
	}

	/**
	 * Field pNumero (from 1) of a string cut by a separator. An empty field gives "", a field past the last
	 * gives the end marker EOT. Option 1 counts the fields from the end.
	 */
	public static WDChaine extractField(WDObjet pSource, int pNumero, WDObjet pSeparateur, int pOptions) throws MessageException
	{
		if (pNumero < 1)
		{
			throw new MessageException(String.valueOf(pNumero));
		}
		String source = texte(pSource);
		String sep = texte(pSeparateur);
		java.util.ArrayList<String> champs = new java.util.ArrayList<String>();
		if (sep.isEmpty())
		{
			champs.add(source);
		}
		else
		{
			int debut = 0, pos;
			while ((pos = source.indexOf(sep, debut)) >= 0)
			{
				champs.add(source.substring(debut, pos));
				debut = pos + sep.length();
			}
			champs.add(source.substring(debut));
		}
		if (pNumero > champs.size())
		{
			return new WDChaine(FrameworkConstants.EOT_STRING);
		}
		return new WDChaine(champs.get((pOptions & 1) != 0 ? champs.size() - pNumero : pNumero - 1));
	}

	private static int chercher(String s, String c, int depuis, int options)
	{
		if ((options & SANS_CASSE) != 0)
		{
			s = s.toLowerCase(Locale.ROOT);
			c = c.toLowerCase(Locale.ROOT);
		}
		int pos = s.indexOf(c, depuis);
		while (pos >= 0 && (options & MOT_COMPLET) != 0 && !motComplet(s, pos, c.length()))
		{
			pos = s.indexOf(c, pos + 1);
		}
		return pos;
	}

	private static boolean motComplet(String s, int pos, int lg)
	{
		return (pos == 0 || !Character.isLetterOrDigit(s.charAt(pos - 1))) && (pos + lg >= s.length() || !Character.isLetterOrDigit(s.charAt(pos + lg)));
	}

	/** Every occurrence of pCherche replaced by pRemplace (option 1: whatever the case). */
	public static WDChaine replaceAll(WDObjet pSource, WDObjet pCherche, WDObjet pRemplace, int pOptions)
	{
		String s = texte(pSource), c = texte(pCherche), r = texte(pRemplace);
		if (c.isEmpty())
		{
			return new WDChaine(s);
		}
		StringBuilder sb = new StringBuilder();
		int debut = 0, pos;
		while ((pos = chercher(s, c, debut, pOptions)) >= 0)
		{
			sb.append(s, debut, pos).append(r);
			debut = pos + c.length();
		}
		return new WDChaine(sb.append(s.substring(debut)).toString());
	}

	public static int countOccurrences(WDObjet pSource, WDObjet pCherche, boolean bMotComplet, boolean bSansCasse)
	{
		String s = texte(pSource), c = texte(pCherche);
		int options = (bMotComplet ? MOT_COMPLET : 0) | (bSansCasse ? SANS_CASSE : 0), n = 0, pos = 0;
		if (c.isEmpty())
		{
			return 0;
		}
		while ((pos = chercher(s, c, pos, options)) >= 0)
		{
			n++;
			pos += c.length();
		}
		return n;
	}

	/** Position (from 1) of pCherche in pSource from pDebut (from 1), 0 when absent. */
	public static int indexOfFrom(WDObjet pSource, WDObjet pCherche, int pDebut, int pOptions)
	{
		return chercher(texte(pSource), texte(pCherche), Math.max(pDebut - 1, 0), pOptions) + 1;
	}

	/** Index (from 0) of occurrence pNumero of pCherche, -1 when there are fewer. */
	public static int indexOfOccurrence(WDObjet pSource, WDObjet pCherche, int pNumero, int pOptions) throws MessageException
	{
		if (pNumero < 1)
		{
			throw new MessageException(String.valueOf(pNumero));
		}
		String s = texte(pSource), c = texte(pCherche);
		int pos = -1;
		for (int i = 0; i < pNumero; i++)
		{
			pos = chercher(s, c, pos + 1, pOptions);
			if (pos < 0)
			{
				return -1;
			}
		}
		return pos;
	}

	public static int startsWith(WDObjet pSource, WDObjet pCherche, int pOptions)
	{
		String s = texte(pSource), c = texte(pCherche);
		return ((pOptions & SANS_CASSE) != 0 ? s.regionMatches(true, 0, c, 0, c.length()) : s.startsWith(c)) ? c.length() : 0;
	}

	public static int endsWith(WDObjet pSource, WDObjet pCherche, int pOptions)
	{
		String s = texte(pSource), c = texte(pCherche);
		int d = s.length() - c.length();
		return d >= 0 && s.regionMatches((pOptions & SANS_CASSE) != 0, d, c, 0, c.length()) ? c.length() : 0;
	}

	/** Number of identical characters from the left. */
	public static int commonLength(WDObjet pChaine1, WDObjet pChaine2, int pOptions)
	{
		String a = texte(pChaine1), b = texte(pChaine2);
		if ((pOptions & SANS_CASSE) != 0)
		{
			a = a.toLowerCase(Locale.ROOT);
			b = b.toLowerCase(Locale.ROOT);
		}
		int n = 0;
		while (n < a.length() && n < b.length() && a.charAt(n) == b.charAt(n))
		{
			n++;
		}
		return n;
	}

	public static WDChaine leftPart(WDObjet pChaine, int pLongueur) throws MessageException
	{
		if (pLongueur < 0)
		{
			throw new MessageException(String.valueOf(pLongueur));
		}
		String s = texte(pChaine);
		return new WDChaine(s.substring(0, Math.min(pLongueur, s.length())));
	}

	public static WDChaine rightPart(WDObjet pChaine, int pLongueur) throws MessageException
	{
		if (pLongueur < 0)
		{
			throw new MessageException(String.valueOf(pLongueur));
		}
		String s = texte(pChaine);
		return new WDChaine(s.substring(Math.max(s.length() - pLongueur, 0)));
	}

	/** pLongueur characters from position pDebut (from 1). */
	public static WDChaine middlePart(WDObjet pChaine, int pDebut, int pLongueur) throws MessageException
	{
		if (pDebut < 1 || pLongueur < 0)
		{
			throw new MessageException(pDebut + ", " + pLongueur);
		}
		String s = texte(pChaine);
		int d = Math.min(pDebut - 1, s.length());
		return new WDChaine(s.substring(d, (int) Math.min((long) d + pLongueur, s.length())));
	}

	public static String firstChar(String s)
	{
		return s.isEmpty() ? s : s.substring(0, 1);
	}

	public static String lastChar(String s)
	{
		return s.isEmpty() ? s : s.substring(s.length() - 1);
	}

	public static WDChaine reverse(WDObjet pChaine)
	{
		return new WDChaine(new StringBuilder(texte(pChaine)).reverse().toString());
	}

	public static String toUpperCase(String s)
	{
		return s.toUpperCase();
	}

	public static String toLowerCase(String s)
	{
		return s.toLowerCase();
	}

	public static String repeatString(String s, int n)
	{
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < n; i++)
		{
			sb.append(s);
		}
		return sb.toString();
	}

	/** The string without any of the given characters. */
	public static String removeChars(String s, String caracteres)
	{
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < s.length(); i++)
		{
			if (caracteres.indexOf(s.charAt(i)) < 0)
			{
				sb.append(s.charAt(i));
			}
		}
		return sb.toString();
	}

	/** The string without its spaces at the start and at the end. */
	public static String removeSpaces(String s)
	{
		return s.trim();
	}

	public static int lengthOf(WDObjet pInfo)
	{
		WDObjet v = pInfo.getValeur();
		return v.isMemoBinaire() ? v.getDonneeBinaire().length : v.getString().length();
	}

	/** The bytes cut or completed with the padding up to the length, one character per byte. */
	public static String padBytes(byte[] donnees, int pLongueur, byte[] remplissage)
	{
		byte[] r = new byte[pLongueur];
		for (int i = 0; i < pLongueur; i++)
		{
			r[i] = i < donnees.length ? donnees[i] : remplissage.length > 0 ? remplissage[(i - donnees.length) % remplissage.length] : 0;
		}
		return new String(r, StandardCharsets.ISO_8859_1);
	}

	public static int charCode(WDObjet pCaractere)
	{
		String s = texte(pCaractere);
		return s.isEmpty() ? 0 : s.charAt(0);
	}

	public static WDChaine charFromCode(int pCode) throws MessageException
	{
		if (pCode < 0 || pCode > 255)
		{
			throw new MessageException(String.valueOf(pCode));
		}
		return new WDChaine(new String(new byte[] { (byte) pCode }, charset(255)));
	}

	public static String unicodeChar(int pCode)
	{
		return new String(Character.toChars(pCode));
	}

	public static boolean matchesRegex(String s, String expression) throws MessageException
	{
		try
		{
			Matcher m = Pattern.compile(expression).matcher(s);
			return m.matches();
		}
		catch (PatternSyntaxException e)
		{
			throw new MessageException(e.getDescription());
		}
	}

	/** The charset of a code page; 255 is the default one. */
	private static Charset charset(int pCodePage)
	{
		String nom = pCodePage == 255 ? CodePageMapper.getDefaultCharsetName() : CodePageMapper.getCharsetName(pCodePage);
		try
		{
			return Charset.forName(nom);
		}
		catch (RuntimeException e)
		{
			return StandardCharsets.ISO_8859_1;
		}
	}

	/** A UTF-8 string (one byte per character) read back as text. */
	public static WDChaine decodeUtf8(WDObjet pChaine, int pCodePage)
	{
		return new WDChaine(new String(texte(pChaine).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
	}

	/** The UTF-8 bytes of a string, one character per byte. */
	public static WDChaine toUtf8(WDObjet pChaine, int pCodePage)
	{
		return new WDChaine(new String(texte(pChaine).getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1));
	}

	/** The text as the code page can hold it. */
	public static WDChaine unicodeToAnsi(WDObjet pChaine, int pCodePage)
	{
		Charset cs = charset(pCodePage);
		return new WDChaineA(new String(texte(pChaine).getBytes(cs), cs));
	}

	public static WDChaine ansiToUnicode(WDObjet pChaine, int pCodePage)
	{
		return new WDChaine(texte(pChaine));
	}
}
