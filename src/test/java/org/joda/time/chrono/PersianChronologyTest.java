/*
 * Checks PersianChronology against Joda's ISO chronology: fixed day pairs converted both ways,
 * month and year lengths in leap and common years, month and day arithmetic across the year end,
 * and a zoned instance tied to the shared UTC one.
 */
package org.joda.time.chrono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.IllegalFieldValueException;
import org.joda.time.LocalDate;
import org.junit.Test;

public class PersianChronologyTest {
	private static final PersianChronology PERSIAN = PersianChronology.getInstanceUTC();
	private static final ISOChronology ISO = ISOChronology.getInstanceUTC();

	private static LocalDate persian(final int year, final int month, final int day) {
		return new LocalDate(year, month, day, PERSIAN);
	}

	/**
	 * Converting in both directions makes the test fail if only one direction is shifted.
	 */
	private static void assertSameDay(final LocalDate persian, final int year, final int month, final int day) {
		final LocalDate gregorian = new LocalDate(year, month, day, ISO);
		assertEquals(gregorian, new LocalDate(persian.toDateTimeAtStartOfDay().getMillis(), ISO));
		assertEquals(persian, new LocalDate(gregorian.toDateTimeAtStartOfDay().getMillis(), PERSIAN));
	}

	@Test
	public void knownDatesHoldBothWays() {
		// The cases cover year starts falling on 21 and on 20 March, the Unix epoch day, the leap
		// day 30 Esfand 1375 and the last day of common year 1402.
		assertSameDay(persian(1392, 1, 1), 2013, 3, 21);
		assertSameDay(persian(1403, 1, 1), 2024, 3, 20);
		assertSameDay(persian(1374, 4, 24), 1995, 7, 15);
		assertSameDay(persian(1348, 10, 11), 1970, 1, 1);
		assertSameDay(persian(1375, 12, 30), 1997, 3, 20);
		assertSameDay(persian(1402, 12, 29), 2024, 3, 19);
	}

	@Test
	public void monthLengthsFollowTheLeapCycle() {
		assertTrue(PERSIAN.isLeapYear(1375));
		assertFalse(PERSIAN.isLeapYear(1374));
		// Months 1 to 6 have 31 days and months 7 to 11 have 30; Esfand has 29 or 30 days: 6×31 +
		// 5×30 + 29 = 365, plus one in a leap year.
		assertEquals(31, persian(1374, 6, 1).dayOfMonth().getMaximumValue());
		assertEquals(30, persian(1374, 7, 1).dayOfMonth().getMaximumValue());
		assertEquals(30, persian(1375, 12, 1).dayOfMonth().getMaximumValue());
		assertEquals(29, persian(1374, 12, 1).dayOfMonth().getMaximumValue());
		assertEquals(366, persian(1375, 1, 1).dayOfYear().getMaximumValue());
		assertEquals(365, persian(1374, 1, 1).dayOfYear().getMaximumValue());
		// Building 30 Esfand in a common year must throw IllegalFieldValueException rather than
		// roll over to the next day.
		try {
			persian(1374, 12, 30);
			fail("30 Esfand exists only in a leap year");
		} catch (final IllegalFieldValueException expected) {
		}
	}

	@Test
	public void addingMonthsCrossesTheYearEnd() {
		// Adding a month to Esfand carries into Farvardin of the next year and keeps day 15.
		assertEquals(persian(1403, 1, 15), persian(1402, 12, 15).plusMonths(1));
		// Going back a month from 31 Farvardin clamps to 29, the last day of Esfand in common year
		// 1402.
		assertEquals(persian(1402, 12, 29), persian(1403, 1, 31).minusMonths(1));
		// 30 Esfand exists in 1403, but 1404 is a common year, so the result clamps to 29.
		assertEquals(persian(1404, 12, 29), persian(1403, 12, 30).plusMonths(12));
		// 1402 has no 30 Esfand, so the day after 29 Esfand is New Year.
		assertEquals(persian(1403, 1, 1), persian(1402, 12, 29).plusDays(1));
	}

	@Test
	public void zonedInstanceKeepsTheZoneAndUtcIsShared() {
		// 21:00 UTC on 19 March 2024 is 00:30 on 1 Farvardin 1403 in Tehran.
		final DateTime tehran = new DateTime(2024, 3, 19, 21, 0, DateTimeZone.UTC)
				.withChronology(PersianChronology.getInstance(DateTimeZone.forID("Asia/Tehran")));
		// The fields are read in Tehran time; in UTC the same instant would still be 29 Esfand
		// 1402.
		assertEquals(1403, tehran.getYear());
		assertEquals(1, tehran.getMonthOfYear());
		assertEquals(1, tehran.getDayOfMonth());
		assertEquals(PERSIAN, tehran.getChronology().withUTC());
	}
}
