/*
 * Checks the computed fiscal calendar, which needs no table. Weeks run Saturday to Friday, and the
 * fiscal year starts with the week holding 1 July and is numbered by the calendar year it ends in.
 * Inputs come as Date objects, as strings with a pattern, or as week codes with or without the WW
 * prefix. Results include week codes, fiscal years and quarters, the dates of a week or month, day
 * names and day differences.
 */
package com.selnobex.itfis.utils;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import org.junit.jupiter.api.Test;

class SeagateWorkWeekOldTest {
	private final SeagateWorkWeekOld ww = new SeagateWorkWeekOld();

	/**
	 * Builds local midnight of a day with the month counted from 1, by subtracting 1 for
	 * Calendar's zero-based month.
	 */
	private static Date day(int y, int m, int d) {
		return new GregorianCalendar(y, m - 1, d).getTime();
	}

	@Test
	void weeksStartOnSaturdayAndTheYearInJuly() {
		// The day before week 1 still falls in week 52 of the previous fiscal year. From July on,
		// the fiscal year is one more than the calendar year.
		assertEquals("WW200652", ww.toWorkWeek(day(2006, 6, 30)));
		assertEquals("WW200701", ww.toWorkWeek(day(2006, 7, 1)));
		assertEquals("WW200702", ww.toWorkWeek("07/08/2006", "MM/DD/YYYY"));
		assertEquals("WW200727", ww.toWorkWeek(day(2006, 12, 30)));
		// The two-digit 07 is read as 2007, and full month names work with their own patterns.
		assertEquals("WW200728", ww.toWorkWeek("06-Jan-07", "DD-MMM-YY"));
		assertEquals(2006, ww.toFiscalYear(day(2006, 6, 30)));
		assertEquals(2007, ww.toFiscalYear("01-Jul-2006", "DD-MMM-YYYY"));
		// A bare week code gives the fiscal year from its first four digits.
		assertEquals(2007, ww.toFiscalYear("200740"));
		assertEquals(ww.toWorkWeek(day(2006, 10, 15)), ww.toWorkWeek("15-October-2006", "DD-MMMM-YYYY"));
		assertEquals(ww.toWorkWeek(day(2006, 11, 5)), ww.toWorkWeek("November 05, 2006", "MMMM DD, YYYY"));
	}

	@Test
	void quarterBoundsAreTheWeeksHoldingTheFirstOfJulOctJanApr() {
		// The WW prefix may be in either case or left out, and quarters change at weeks 14, 27 and
		// 40.
		assertEquals(1, ww.toFiscalQuarter("WW200701"));
		assertEquals(1, ww.toFiscalQuarter("ww200713"));
		assertEquals(2, ww.toFiscalQuarter("200714"));
		assertEquals(2, ww.toFiscalQuarter(day(2006, 12, 23)));
		assertEquals(3, ww.toFiscalQuarter("30-Dec-2006", "DD-MMM-YYYY"));
		assertEquals(3, ww.toFiscalQuarter("WW200739"));
		assertEquals(4, ww.toFiscalQuarter("WW200740"));
		assertEquals(4, ww.toFiscalQuarter(day(2007, 6, 29)));
		// A week number past the last quarter gives 0 instead of an error.
		assertEquals(0, ww.toFiscalQuarter("WW200760"));
	}

	@Test
	void datesOfAWeek() {
		// Index 0 is the Saturday and index 6 the Friday, and any date in the week yields the same
		// array.
		Date[] dates = ww.getDateInWorkWeek("WW200701");
		assertEquals(day(2006, 7, 1), dates[0]);
		assertEquals(day(2006, 7, 7), dates[6]);
		assertArrayEquals(dates, ww.getDateInWorkWeek(day(2006, 7, 5)));
		assertEquals(day(2006, 7, 1), ww.firstDate("200701"));
		assertEquals(day(2006, 7, 7), ww.lastDate("05-Jul-2006", "DD-MMM-YYYY"));
		assertEquals(day(2006, 7, 1), ww.firstDate(day(2006, 7, 5)));
		assertEquals(day(2006, 7, 7), ww.lastDate(day(2006, 7, 1)));
		// Short dates are the month abbreviation and the zero-padded day.
		assertArrayEquals(new String[] { "Jul 01", "Jul 02", "Jul 03", "Jul 04", "Jul 05", "Jul 06", "Jul 07" },
				ww.getShortDateInWorkWeek("WW200701"));
	}

	@Test
	void monthsDaysAndDifferences() {
		// October's weeks run from the one holding the 1st through the one holding the 31st, five
		// in all, which getWeeksInMonth also counts.
		assertArrayEquals(new String[] { "WW200714", "WW200715", "WW200716", "WW200717", "WW200718" },
				ww.getWorkWeekInMonth("15-Oct-2006", "DD-MMM-YYYY"));
		assertEquals(5, ww.getWeeksInMonth(day(2006, 10, 15)));
		// The range is the first and last day of the calendar month, so February ends on the 28th.
		assertArrayEquals(new String[] { "Feb 01, 2007", "Feb 28, 2007" }, ww.getDateRangeInMonth("15-Feb-2007", "DD-MMM-YYYY"));
		assertEquals("THURSDAY", ww.toDayOfWeek("06-Jul-2006", "DD-MMM-YYYY"));
		assertEquals("SATURDAY", ww.toDayOfWeek(day(2006, 7, 1)));
		// The result is the second date minus the first in whole days, so a later first date gives
		// a negative number.
		assertEquals(-6, SeagateWorkWeekOld.getDiffDate(day(2006, 7, 7), day(2006, 7, 1)));
		TimeZone zone = TimeZone.getDefault();
		// The default zone is switched to one with summer time and restored in finally so that
		// other tests keep theirs. Across the spring change the day lasts 23 hours but still
		// counts as 1.
		TimeZone.setDefault(TimeZone.getTimeZone("America/Los_Angeles"));
		try {
			// summer time starts on 14 March 2027 there
			assertEquals(1, SeagateWorkWeekOld.getDiffDate(day(2027, 3, 14), day(2027, 3, 15)));
		} finally {
			TimeZone.setDefault(zone);
		}
	}
}
