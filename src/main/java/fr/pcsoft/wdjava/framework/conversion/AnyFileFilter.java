package fr.pcsoft.wdjava.framework.conversion;

import java.io.File;
import java.io.FileFilter;

/** Accepts every file and directory. */
final class AnyFileFilter implements FileFilter
{
	@Override
	public boolean accept(File f)
	{
		return true;
	}
}
