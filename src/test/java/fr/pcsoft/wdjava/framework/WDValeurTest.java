/*
 * Checks the framework's value types directly, without starting the app. It covers exact text
 * equality, a 1..16 integer loop, assignment from an object's value, text-to-number parsing,
 * independent copies, and how lists join their values with separators.
 */
package fr.pcsoft.wdjava.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import fr.pcsoft.wdjava.framework.allocation.WDAllocator;
import fr.pcsoft.wdjava.framework.conversion.Conversion;

/** The value rules the windows' code rests on: the language test, the 1..16 loop, text to number. */
public class WDValeurTest
{
	@Test
	public void languageChoiceComparesAsExactText()
	{
		WDObjet langue = new WDChaineU();
		assertFalse(langue.opEgal("fr"));
		langue.setValeur("fr");
		assertTrue(langue.opEgal("fr"));
		assertFalse(langue.opEgal("en"));
		// A prefix does not match, because opEgal compares the whole text.
		assertFalse(langue.opEgal("f"));
		langue.setValeur("en");
		assertFalse(langue.opEgal("fr"));
		assertTrue(langue.opEgal("en"));
	}

	@Test
	public void counterRunsFromOneToSixteenAndTakesAnObjectsValue()
	{
		WDObjet index = new WDEntier();
		StringBuilder vus = new StringBuilder();
		for (index.setValeur(1); index.opInfEgal(16); index.opInc())
		{
			vus.append(index.getInt()).append(' ');
		}
		assertEquals("1 2 3 4 5 6 7 8 9 10 11 12 13 14 15 16 ", vus.toString());
		// The loop stops at 17, the first value for which opInfEgal(16) is false.
		assertEquals(17, index.getInt());
		assertTrue(index.opEgal(17));

		// selectionLigne: the global takes the value the zone gives, not the zone's text
		WDObjet zone = new WDChaine("ZR_ListeDeNom")
		{
			@Override
			public WDObjet getValeur()
			{
				return new WDEntier(5);
			}
		};
		WDObjet id = new WDEntier();
		// setValeur takes the value that zone.getValeur() returns, here 5, not the zone's text.
		id.setValeur(zone);
		assertEquals(5, id.getInt());
		id.setValeur(new WDChaineU("12"));
		assertEquals(12, id.getInt());
	}

	@Test
	public void textGivesTheNumberItHolds()
	{
		// Spaces around the number are ignored and text holding no number gives 0. "1,5" shows
		// that a comma is read as a decimal point.
		assertEquals(12, new WDEntier(" 12 ").getInt());
		assertEquals(-7, new WDEntier("-7").getInt());
		assertEquals(0, new WDEntier("abc").getInt());
		assertEquals(1.5, new WDChaine("1,5").getDouble(), 0);
		assertEquals(2.5, new WDChaine(" 2.5").getDouble(), 0);
		// These read the leading number and stop at the first character that cannot extend it, so
		// "100Za" gives 100 and "2.5e2x" gives 250.
		assertEquals(100, new WDChaine("100Za").atof(), 0);
		assertEquals(-12, Conversion.parseIntText(" -12ab"));
		assertEquals(250, Conversion.parseFloatText("2.5e2x"), 1e-9);
		assertEquals(-0.25, Conversion.parseFloatText("-.25"), 1e-9);
		assertEquals(0, Conversion.parseIntText(""));
		// Sixteen F digits fill all 64 bits, including the sign bit, so the result is -1.
		assertEquals(-1L, Conversion.parseHexLong("FFFFFFFFFFFFFFFF"));
		assertEquals(-26L, Conversion.parseHexLong("-1A"));
	}

	@Test
	public void aCopyHoldsItsOwnValue()
	{
		WDObjet membre = WDAllocator.create(4, new WDEntier(3));
		membre.setValeur(7);
		// The clone must hold its own value: writing 8 to it leaves the original at 7.
		WDObjet copie = membre.getClone();
		copie.setValeur(8);
		assertEquals(7, membre.getInt());
		assertEquals(8, copie.getInt());
	}

	@Test
	public void listsKeepTheSeparatorAfterEachLeadingEmptyValue()
	{
		WDSerie serie = new WDSerie(new WDObjet[] { new WDChaine(""), new WDChaine(""), new WDChaine("c") });
		// Each leading empty value still gets its separator. Two empties then c give tab, tab, c,
		// and in the array the separator becomes CR LF.
		assertEquals("\t\tc", serie.getString());
		WDTableauSimple tableau = new WDTableauSimple(1, new int[] { 0 }, 0, 3);
		tableau.setValeur(serie);
		assertEquals("\r\n\r\nc", tableau.getString());
	}
}
