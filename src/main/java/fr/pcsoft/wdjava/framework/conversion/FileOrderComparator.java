package fr.pcsoft.wdjava.framework.conversion;

import java.io.File;
import java.util.Comparator;

/** Orders files by name, whatever the case. */
final class FileOrderComparator implements Comparator<File>
{
	@Override
	public int compare(File a, File b)
	{
		return a.getName().compareToIgnoreCase(b.getName());
	}
}
