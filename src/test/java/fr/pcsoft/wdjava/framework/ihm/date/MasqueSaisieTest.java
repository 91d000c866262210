package fr.pcsoft.wdjava.framework.ihm.date;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import fr.pcsoft.wdjava.framework.ihm.TextComponent;

/** Typed text through the input masks: the case masks, and the filters of the number masks. */
public class MasqueSaisieTest
{
	/** An edit field seen by the masks: its text, a caret at its end, the internal value it is given. */
	static class Saisie implements TextComponent
	{
		String texte = "";

		public String getTexteAffiche() { return texte; }
		public int getDebutSelection() { return texte.length(); }
		public int getFinSelection() { return texte.length(); }
		public void modifValeurInterne(String valeur) { }
	}

	private static String filtrer(int mode, String avant, String tape)
	{
		Saisie champ = new Saisie();
		champ.texte = avant;
		return new MaskFormatter(mode).filterText(champ, tape, avant.length(), 0);
	}

	@Test
	public void caseMasksChangeTheTypedText()
	{
		assertEquals("Jean-Paul Dupont", filtrer(MaskFormatter.MASQUE_DEBUT_MAJUSCULE, "", "jean-paul dupont"));
		assertEquals("a letter after a space starts a word", "D", filtrer(MaskFormatter.MASQUE_DEBUT_MAJUSCULE, "Jean ", "d"));
		assertEquals("d", filtrer(MaskFormatter.MASQUE_DEBUT_MAJUSCULE, "Je", "d"));
		assertEquals("ÉTÉ 2024", filtrer(MaskFormatter.MASQUE_MAJUSCULE, "", "été 2024"));
		assertEquals("été", filtrer(MaskFormatter.MASQUE_MINUSCULE, "", "ÉTÉ"));
		assertEquals("ETE", filtrer(MaskFormatter.MASQUE_MAJUSCULE_SANS_ACCENT, "", "été"));
		assertEquals("no mask leaves the text as typed", "aB", filtrer(MaskFormatter.MASQUE_VIDE, "", "aB"));

		// Leaving the field applies the second filter and keeps the text as typed
		MaskFormatter masque = new MaskFormatter(MaskFormatter.MASQUE_MAJUSCULE_SANS_ACCENT);
		assertEquals("ÉTÉ", masque.filterTextWithOptions(new Saisie(), "été", 0, 0, true, false));
		assertEquals("été", masque.getLastText());
	}

	@Test
	public void numberFiltersKeepDigitsAndPlaceSeparators()
	{
		MaskFormatter masque = new MaskFormatter();
		Saisie champ = new Saisie();
		assertEquals("-12,5", new NumberFilter(masque).filter("-1a2,5 €", 0, champ));

		// French phone number: a dot after each pair of digits, the caret after the dot, none after the last pair
		PathNormalizer telephone = new DecimalPointFilter(masque);
		champ.texte = "0";
		assertEquals("1.", telephone.filter("1", 1, champ));
		assertEquals(3, masque.getResult());
		champ.texte = "01.";
		assertEquals("2", telephone.filter("2", 3, champ));
		champ.texte = "01.23.45.67.8";
		assertEquals("9", telephone.filter("9", 13, champ));

		// Social insurance number: the eighth digit brings the check digit (Luhn) with it
		champ.texte = "0464542";
		assertEquals("86", new CheckDigitFilter(masque).filter("8", 7, champ));
		champ.texte = "046454";
		assertEquals("2", new CheckDigitFilter(masque).filter("2", 6, champ));

		assertEquals("732 829 320", new SecondaryFilter(masque).filter("732-829320", 0, champ));
	}
}
