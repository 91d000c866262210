/*
 * Reads and writes single values of an INI file held as ordered maps. load parses the whole file
 * into sections of key/value pairs, and find and findKey match names whatever their case. write
 * changes the maps, then rewrites the whole file from them.
 */
package fr.pcsoft.wdjava.framework.ini;

import fr.pcsoft.wdjava.framework.WDObjet;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** An INI file: "[section]" lines, each followed by its "key=value" lines. Names compare without regard to case. */
public class IniFile
{
	/** The value of the key in the section, or defaut when the file, the section or the key is missing. */
	public static String read(String section, String cle, String defaut, String chemin)
	{
		// A missing file loads as empty and an unreadable one as null; both lead to defaut, as
		// does a missing section or key. For example, "Port" matches "port=80" and gives "80".
		Map<String, Map<String, String>> ini = load(chemin);
		Map<String, String> s = ini == null ? null : find(ini, section);
		String k = s == null ? null : findKey(s, cle);
		return k == null ? defaut : s.get(k);
	}

	/** Writes the value; a Null key removes the section, a Null value the key. True when done. */
	public static boolean write(String section, WDObjet cle, WDObjet valeur, String chemin)
	{
		Map<String, Map<String, String>> ini = load(chemin);
		// Only a read error stops here; a missing file gives an empty map, so the write creates
		// the file.
		if (ini == null)
			return false;
		Map<String, String> s = find(ini, section);
		if (cle == WDObjet.NULL)
		{
			if (s == null)
				return false;
			ini.values().remove(s);
		}
		else if (valeur == WDObjet.NULL)
		{
			String k = s == null ? null : findKey(s, cle.getString());
			if (k == null)
				return false;
			s.remove(k);
		}
		else
		{
			if (s == null)
				ini.put(section, s = new LinkedHashMap<String, String>());
			String k = findKey(s, cle.getString());
			// An existing key keeps its stored spelling, so writing "PORT" over "port" changes
			// only the value.
			s.put(k != null ? k : cle.getString(), valeur.getString());
		}
		// The file is rebuilt from the maps, with a blank line after each section. Lines that were
		// neither headers nor key=value pairs, or that came before the first header, are not
		// written back.
		List<String> lignes = new ArrayList<String>();
		for (Map.Entry<String, Map<String, String>> e : ini.entrySet())
		{
			lignes.add("[" + e.getKey() + "]");
			for (Map.Entry<String, String> v : e.getValue().entrySet())
				lignes.add(v.getKey() + "=" + v.getValue());
			lignes.add("");
		}
		try
		{
			Files.write(new File(chemin).toPath(), lignes, StandardCharsets.UTF_8);
			return true;
		}
		catch (IOException e)
		{
			return false;
		}
	}

	private static Map<String, Map<String, String>> load(String chemin)
	{
		Map<String, Map<String, String>> ini = new LinkedHashMap<String, Map<String, String>>();
		File f = new File(chemin);
		if (!f.isFile())
			return ini;
		try
		{
			Map<String, String> s = null;
			for (String l : Files.readAllLines(f.toPath(), StandardCharsets.UTF_8))
			{
				l = l.trim();
				// A line needs a key before its first '='. The key is trimmed, and a repeated key
				// or section name keeps the last one read.
				if (l.startsWith("[") && l.endsWith("]"))
					ini.put(l.substring(1, l.length() - 1), s = new LinkedHashMap<String, String>());
				else if (s != null && l.indexOf('=') > 0)
					s.put(l.substring(0, l.indexOf('=')).trim(), l.substring(l.indexOf('=') + 1));
			}
		}
		catch (IOException e)
		{
			return null;
		}
		return ini;
	}

	private static Map<String, String> find(Map<String, Map<String, String>> ini, String section)
	{
		for (Map.Entry<String, Map<String, String>> e : ini.entrySet())
			if (e.getKey().equalsIgnoreCase(section))
				return e.getValue();
		return null;
	}

	private static String findKey(Map<String, String> s, String cle)
	{
		for (String k : s.keySet())
			if (k.equalsIgnoreCase(cle))
				return k;
		return null;
	}
}
