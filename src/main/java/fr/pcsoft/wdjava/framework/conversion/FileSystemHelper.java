package fr.pcsoft.wdjava.framework.conversion;

import fr.pcsoft.wdjava.framework.projet.WDProjet;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

/** What the file functions need to know of the file system and of the files the project ships. */
final class FileSystemHelper
{
	private FileSystemHelper()
	{
	}

	/** The stream of a file the project ships as a resource, null when the path is not one. */
	static InputStream openResourceStream(String chemin)
	{
		WDProjet projet = WDProjet.getInstance();
		int id = projet != null && projet.getContexte() != null ? projet.getIdRessource(chemin) : 0;
		return id != 0 ? projet.getContexte().getResources().openRawResource(id) : null;
	}

	/** An id of the file system that holds the file (of its nearest existing parent). */
	static int getFileSystemId(File f)
	{
		File g = f.getAbsoluteFile();
		while (g != null && !g.exists())
		{
			g = g.getParentFile();
		}
		try
		{
			return g != null ? Files.getFileStore(g.toPath()).name().hashCode() : 0;
		}
		catch (Exception e)
		{
			return 0;
		}
	}

	/** A device, pipe or socket: neither a plain file nor a directory. */
	static boolean isSpecialFile(File f)
	{
		return f.exists() && !f.isFile() && !f.isDirectory();
	}
}
