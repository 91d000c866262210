package fr.pcsoft.wdjava.framework.conversion;

import fr.pcsoft.wdjava.framework.hf.PathBuilder;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

/** Accepts the names that match a pattern with * and ?, whatever the case. */
final class PatternFilter implements FileFilter
{
	private final Pattern pattern;

	PatternFilter(String motif)
	{
		pattern = Pattern.compile(PathBuilder.wildcardToRegex(motif, true), Pattern.CASE_INSENSITIVE);
	}

	@Override
	public boolean accept(File f)
	{
		return pattern.matcher(f.getName()).matches();
	}
}
