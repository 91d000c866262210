/*
 * Checks date, time and duration conversions on fixed values. It covers text converted to a date,
 * time, datetime or duration, the rejection of impossible values when checking is on, spans and
 * differences between two dates, month and week bounds, Easter dates, and changes of year or month
 * on an existing date.
 */
package fr.pcsoft.wdjava.framework.conversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDDateHeure;
import fr.pcsoft.wdjava.framework.WDEntier;

/** Date, time and duration conversions of Conversion and DateUtil. */
public class DateConversionTest
{
	@Test
	public void textBecomesTheDateTimeOrDurationItWrites()
	{
		// The second argument turns checking on: dates come back as YYYYMMDD, times are padded to
		// HHMMSSmmm, and an impossible value throws NumberFormatException.
		assertEquals("20240229", Conversion.toDate(new WDChaine("20240229"), true, false).getString());
		assertEquals("123005000", Conversion.toHeure(new WDChaine("123005"), true).getString());
		assertEquals("20240301083000000", Conversion.toDateTime(new WDChaine("202403010830"), true, false).getString());
		assertEquals(90000, Conversion.toDuree(new WDEntier(90000)).getLong());
		try
		{
			Conversion.toDate(new WDChaine("20230229"), true, false);
			fail("29 February of a common year");
		}
		catch (NumberFormatException e)
		{
		}
		try
		{
			Conversion.toHeure(new WDChaine("2460"), true);
			fail("24:60");
		}
		catch (NumberFormatException e)
		{
		}
		assertEquals("20230229", Conversion.toDate(new WDChaine("20230229"), false, false).getString());
		// The flag says whether the number counts milliseconds, so 86400000 with true and 86400
		// with false give the same date.
		assertEquals("a count of seconds", Conversion.longToDate(86400000L, true), Conversion.longToDate(86400L, false));
	}

	@Test
	public void spansBetweenDatesCountCalendarDays()
	{
		// A span is a sign, seven digits of days, then hours, minutes, seconds and hundredths.
		// From 23:00 on 28 February 2024 to 01:30:15.25 on 1 March is 1 day and 02:30:15.25,
		// because 2024 has a 29 February.
		assertEquals("+0000001023015" + "25", DateUtil.formatDurationBetween(new WDDateHeure("20240228230000000"), new WDDateHeure("20240301013015250")));
		assertEquals("-0000000010000" + "00", DateUtil.formatDurationBetween(new WDDateHeure("20240101010000000"), new WDDateHeure("20240101000000000")));
		// A difference is written as four digits of years, two of months and two of days. From 20
		// January to 10 March 2024 is 1 month and 19 days, since February 2024 has 29 days. A
		// start after the end gives an empty string.
		assertEquals("00010102", DateUtil.formatDateDifference(new WDDate(2023, 1, 10), new WDDate(2024, 2, 12)));
		assertEquals("00000119", DateUtil.formatDateDifference(new WDDate(2024, 1, 20), new WDDate(2024, 3, 10)));
		assertEquals("", DateUtil.formatDateDifference(new WDDate(2024, 3, 10), new WDDate(2024, 1, 20)));
		// From the 31st to early in a month after a shorter one: the month counts up to its last day
		assertEquals("00000101", DateUtil.formatDateDifference(new WDDate(2023, 1, 31), new WDDate(2023, 3, 1)));
		assertEquals("20240331", DateUtil.getEasterDate(2024));
		assertEquals("20250420", DateUtil.getEasterDate(2025));
	}

	@Test
	public void monthAndWeekBoundsLeaveTheGivenDateAsItWas()
	{
		WDDate date = new WDDate(2024, 2, 14);
		assertEquals("20240229", DateUtil.toMonthEnd(date).getString());
		assertEquals("20240201", DateUtil.toMonthStart(date).getString());
		assertEquals("20240430", DateUtil.toMonthEnd(new WDDate(2024, 4, 3)).getString());
		assertEquals("20240212", DateUtil.previousDay(date).getString());
		// Weeks end on Sunday, so Wednesday 14 February 2024 gives Sunday the 18th.
		assertEquals("20240218", DateUtil.toWeekEnd(date).getString());
		// The bound helpers return new dates and leave the given date unchanged.
		assertEquals("20240214", date.getString());
		// createDate and createMonthEnd change the year and month of today's date: the 31st, or 29 February, stays in the new month
		WDDate trenteEtUn = new WDDate(2024, 1, 31);
		trenteEtUn.setMois(2);
		assertEquals("20240229", trenteEtUn.getString());
		WDDate bissextile = new WDDate(2024, 2, 29);
		bissextile.setAnnee(2023);
		assertEquals("20230228", bissextile.getString());
	}
}
