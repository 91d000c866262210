package fr.pcsoft.wdjava.framework.conversion;

import java.util.Random;
import java.util.UUID;

/** Random numbers and GUIDs. */
public final class RandomUtil
{
	private static Random random = new Random();

	private RandomUtil()
	{
	}

	public static void setSeed(int graine)
	{
		random = new Random(graine);
	}

	/** A whole number from min to max, both included. */
	public static int randomInt(int min, int max)
	{
		return min + random.nextInt(max - min + 1);
	}

	/** A real number from 0 (included) to 1 (excluded). */
	public static double randomDouble()
	{
		return random.nextDouble();
	}

	/** A new GUID: option 1 gives 32 hexadecimal digits, otherwise the form {xxxxxxxx-xxxx-...}. */
	public static String generateGuid(int options)
	{
		String s = UUID.randomUUID().toString().toUpperCase();
		return options == 1 ? s.replace("-", "") : "{" + s + "}";
	}
}
