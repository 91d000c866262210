package fr.pcsoft.wdjava.framework.conversion;

import fr.pcsoft.wdjava.framework.projet.WDProjet;

import java.text.Normalizer;
import java.util.Locale;

/** Small string helpers shared by the runtime. Formats take %1, %2 ... for their parameters. */
public final class StringHelper
{
	private StringHelper()
	{
	}

	public static boolean isEmpty(String s)
	{
		return s == null || s.length() == 0;
	}

	public static boolean isNullOrEmpty(String s)
	{
		return s == null || s.trim().length() == 0;
	}

	/** The format with %1, %2 ... replaced by the parameters. */
	public static String format(String format, String[] params)
	{
		if (params == null)
		{
			return format;
		}
		for (int i = params.length; i >= 1; i--)
		{
			format = replace(format, "%" + i, params[i - 1] == null ? "" : params[i - 1]);
		}
		return format;
	}

	public static String construct(String syntaxe, String[] params)
	{
		return format(syntaxe, params);
	}

	public static String toMessage(String[] params)
	{
		return join(params, "\n");
	}

	public static String join(String[] elements, String separateur)
	{
		StringBuilder sb = new StringBuilder();
		for (int i = 0; elements != null && i < elements.length; i++)
		{
			sb.append(i > 0 ? separateur : "").append(elements[i]);
		}
		return sb.toString();
	}

	public static String replace(String s, String cherche, String remplace)
	{
		return cherche.isEmpty() ? s : s.replace(cherche, remplace);
	}

	public static String replaceAll(String s, String cherche, String remplace)
	{
		return replace(s, cherche, remplace);
	}

	/** Each character of de found in s becomes the character at the same place in vers. */
	public static String translate(String s, String de, String vers)
	{
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++)
		{
			int p = de.indexOf(s.charAt(i));
			sb.append(p >= 0 && p < vers.length() ? vers.charAt(p) : s.charAt(i));
		}
		return sb.toString();
	}

	public static String capitalize(String s)
	{
		return isEmpty(s) ? s : s.substring(0, 1).toUpperCase() + s.substring(1);
	}

	public static String removeAccents(String s)
	{
		return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
	}

	public static String normalizeText(String s)
	{
		return removeAccents(s);
	}

	public static String normalizeName(String s)
	{
		return removeAccents(s);
	}

	public static String normalizeKey(String s)
	{
		return removeAccents(s);
	}

	/** -1, 0 or 1; option 1 ignores the case. */
	public static int compareStrings(String a, String b, int options)
	{
		int r = (options & 1) != 0 ? a.compareToIgnoreCase(b) : a.compareTo(b);
		return Integer.signum(r);
	}

	/** The string cut or completed with the padding up to the length. */
	public static String padString(String s, int longueur, String remplissage)
	{
		if (s.length() >= longueur || isEmpty(remplissage))
		{
			return s.length() > longueur ? s.substring(0, longueur) : s;
		}
		StringBuilder sb = new StringBuilder(s);
		while (sb.length() < longueur)
		{
			sb.append(remplissage);
		}
		return sb.substring(0, longueur);
	}

	public static String padToLength(String s, int longueur, String remplissage)
	{
		return padString(s, longueur, remplissage);
	}

	/** The string completed on its left with the padding up to the length. */
	public static String padLeft(String s, int longueur, String remplissage)
	{
		StringBuilder sb = new StringBuilder(s);
		while (sb.length() < longueur && !isEmpty(remplissage))
		{
			sb.insert(0, remplissage);
		}
		return sb.toString();
	}

	/** The check digit (Luhn) of a string of digits. */
	public static String checkDigit(String chiffres)
	{
		int somme = 0;
		for (int i = chiffres.length() - 1, k = 0; i >= 0; i--, k++)
		{
			int d = chiffres.charAt(i) - '0';
			if (k % 2 == 0)
			{
				d *= 2;
				d = d > 9 ? d - 9 : d;
			}
			somme += d;
		}
		return String.valueOf((10 - somme % 10) % 10);
	}

	/** A size in bytes in the largest unit of the project (o;Ko;Mo...) that keeps it at least 1, with 2 decimals. */
	public static String formatBytes(long taille, int typeConversion)
	{
		String[] unites = WDProjet.getInstance().getUniteTailleFichier().split(";");
		double v = taille;
		int u = 0;
		while (Math.abs(v) >= 1024 && u < unites.length - 1)
		{
			v /= 1024;
			u++;
		}
		String s = u == 0 ? String.valueOf(taille) : String.format(Locale.ROOT, "%.2f", v);
		return s + " " + unites[u];
	}

	/** The string formatted by the options: 1 upper case, 2 lower case, 4 without accents, 8 without spaces around. */
	public static String formatWithIndex(String s, int options)
	{
		if ((options & 4) != 0)
		{
			s = removeAccents(s);
		}
		if ((options & 8) != 0)
		{
			s = s.trim();
		}
		return (options & 1) != 0 ? s.toUpperCase() : (options & 2) != 0 ? s.toLowerCase() : s;
	}
}
