package fr.pcsoft.wdjava.framework.conversion;

/** Size in bytes of a value of each type code; the others (strings, buffers, objects) count as a reference. */
public class TypeSizes
{
	public static int sizeOf(int typeCode)
	{
		switch (typeCode)
		{
			case 1:
				return 1;
			case 5:
			case 9:
			case 10:
			case 12:
			case 13:
			case 14:
			case 24:
			case 25:
			case 27:
				return 8;
			case 26:
				return 16;
			default:
				return 4;
		}
	}
}
