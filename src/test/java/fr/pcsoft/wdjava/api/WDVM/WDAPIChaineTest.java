/*
 * Checks extraitChaine on fixed strings: fields counted from 1, an empty field between two
 * separators, the end marker past the last field, and a separator made of several characters.
 */
package fr.pcsoft.wdjava.api.WDVM;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import fr.pcsoft.wdjava.framework.FrameworkConstants;
import fr.pcsoft.wdjava.framework.WDChaineU;

/** The field rules of extraitChaine that the name list and the definition page rest on. */
public class WDAPIChaineTest
{
	private static String champ(String texte, int numero, String separateur)
	{
		return WDAPIChaine.extraitChaine(new WDChaineU(texte), numero, new WDChaineU(separateur)).getString();
	}

	@Test
	public void extraitChaineCountsFieldsFromOneAndMarksTheEnd()
	{
		assertEquals("A", champ("A\tB\t\tD", 1, "\t"));
		assertEquals("B", champ("A\tB\t\tD", 2, "\t"));
		assertEquals("", champ("A\tB\t\tD", 3, "\t"));
		assertEquals("D", champ("A\tB\t\tD", 4, "\t"));
		assertEquals(FrameworkConstants.EOT_STRING, champ("A\tB\t\tD", 5, "\t"));
	}

	@Test
	public void extraitChaineCutsOnTheSeparatorGivenAsAValue()
	{
		// The separator is the whole "; " text, so a tab inside a field stays in it. When the
		// separator is absent, field 1 is the whole string.
		assertEquals("b\tc", champ("a; b\tc; d", 2, "; "));
		assertEquals("a; b\tc; d", champ("a; b\tc; d", 1, "|"));
	}
}
