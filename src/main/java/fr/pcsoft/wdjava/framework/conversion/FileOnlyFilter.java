package fr.pcsoft.wdjava.framework.conversion;

import java.io.File;
import java.io.FileFilter;

/** Accepts files only, no directory. */
final class FileOnlyFilter implements FileFilter
{
	@Override
	public boolean accept(File f)
	{
		return f.isFile();
	}
}
