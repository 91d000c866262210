package fr.pcsoft.wdjava.framework.projet;

import java.util.EnumMap;
import java.util.HashMap;

/** Properties of the build, by kind; null for a property the build does not set. */
public final class WDPropManager
{
	public enum PropType
	{
		BUILD
	}

	private static final EnumMap<PropType, HashMap<String, String>> proprietes = new EnumMap<PropType, HashMap<String, String>>(PropType.class);

	private WDPropManager()
	{
	}

	public static String getValeurString(PropType type, String nom)
	{
		HashMap<String, String> m = proprietes.get(type);
		return m != null ? m.get(nom) : null;
	}
}
