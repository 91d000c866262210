package fr.pcsoft.wdjava.api.WDOBJ;

// TEMP (lead): placeholder until helper-3 delivers the real class.
public class WDAPISyntheseVocale
{
	public static void syntheseVocaleInitialise(int langue, int vitesse)
	{
	}

	public static void syntheseVocaleLitTexte(String texte, boolean attendre)
	{
	}

	public static void syntheseVocaleArrete()
	{
	}
}
