/*
 * Accepts file names that match a wildcard pattern, converted to a regular expression by
 * PathBuilder.wildcardToRegex.
 */
package fr.pcsoft.wdjava.framework.conversion;

import fr.pcsoft.wdjava.framework.hf.PathBuilder;
import java.io.File;
import java.io.FilenameFilter;
import java.util.regex.Pattern;

public class RegexFilenameFilter implements FilenameFilter {
    String label = "";
    Pattern pattern;

    public RegexFilenameFilter(String glob) {
        // Flags 34 are CASE_INSENSITIVE (2) plus UNICODE_CASE (32).
        this.pattern = Pattern.compile(PathBuilder.wildcardToRegex(glob, true), 34);
    }

    @Override
    public boolean accept(File directory, String name) {
        // The directory is ignored, and the whole name must match.
        return this.pattern.matcher(name).matches();
    }
}
