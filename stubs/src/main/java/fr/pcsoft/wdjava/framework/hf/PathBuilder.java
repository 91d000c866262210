// Stand-in for the HF database engine, which this app does not ship: only the members the runtime calls.
package fr.pcsoft.wdjava.framework.hf;

import fr.pcsoft.wdjava.framework.state.Releasable;

import java.util.regex.Pattern;

/** The engine's path and text helpers, and the per-context path resource. */
public class PathBuilder implements Releasable
{
	public static String replace(String s, String cherche, String remplace)
	{
		return replace(s, cherche, remplace, true);
	}

	/** Replaces every occurrence (bSansCasse: whatever the case). */
	public static String replace(String s, String cherche, String remplace, boolean bSansCasse)
	{
		if (s == null || cherche == null || cherche.isEmpty())
		{
			return s;
		}
		return Pattern.compile(Pattern.quote(cherche), bSansCasse ? Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE : 0).matcher(s).replaceAll(java.util.regex.Matcher.quoteReplacement(remplace));
	}

	/** A tab-separated list cut into its elements. */
	public static String[] split(String liste)
	{
		return liste.split("\t", -1);
	}

	/** A file pattern with * and ? as a regular expression (bEntier: the whole name must match). */
	public static String wildcardToRegex(String motif, boolean bEntier)
	{
		StringBuilder sb = new StringBuilder(bEntier ? "^" : "");
		for (char c : motif.toCharArray())
		{
			sb.append(c == '*' ? ".*" : c == '?' ? "." : Pattern.quote(String.valueOf(c)));
		}
		return sb.append(bEntier ? "$" : "").toString();
	}

	@Override
	public void release()
	{
	}
}
