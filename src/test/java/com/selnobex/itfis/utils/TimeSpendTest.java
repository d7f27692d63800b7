/*
 * Tests TimeSpend's response-time texts, the parts it splits a span into, the day count to a
 * dd-MMM-yyyy date, and its formatting of a system date.
 */
package com.selnobex.itfis.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.time.zone.ZoneOffsetTransition;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.jupiter.api.Test;

class TimeSpendTest {
	// 1 day 1 h 2 min 3 s 456 ms
	private static final long SPAN = 86400000L + 3723456L;

	@Test
	void responseTimeTexts() {
		// SPAN is 90123456 ms. ResponseTime with arguments (SPAN, 0) leaves out days and hours,
		// ResponseTimeHH keeps hours but not the day, and ResponseTime2 gives hours and minutes as
		// "01:02".
		assertEquals("Response time: 2 mins 3 secs 456 millisecs", TimeSpend.ResponseTime(SPAN, 0));
		assertEquals("Response time: 1 hrs 2 mins 3 secs 456 millisecs", TimeSpend.ResponseTimeHH(new Date(0), new Date(SPAN)));
		assertEquals("01:02", TimeSpend.ResponseTime2(0, SPAN));
	}

	@Test
	void partsOfASpan() {
		// "01" is the one whole day in SPAN; the other fields pad to two digits, except
		// milliseconds.
		assertEquals("01", TimeSpend.getDate(0, SPAN));
		assertEquals("01", TimeSpend.getHour(0, SPAN));
		assertEquals("02", TimeSpend.getMinute(0, SPAN));
		assertEquals("03", TimeSpend.getSecond(0, SPAN));
		assertEquals("456", TimeSpend.getMillisecond(0, SPAN));
	}

	@Test
	void daysToADate() {
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.DATE, 3);
		// Locale.US keeps the month abbreviation in English, so the date parses regardless of the
		// machine's locale; a date three days ahead should count as 3.
		assertEquals(3, TimeSpend.getDateDifference(new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(cal.getTime())));
		// across the start of summer time: the day after the next one, or the day before the last
		ZoneId la = ZoneId.of("America/Los_Angeles");
		// If the next change is a gap (spring forward), the target is the day after it. Otherwise
		// the previous change was the gap, and the target is the day before it. Either way the
		// span crosses the 23-hour day.
		ZoneOffsetTransition next = la.getRules().nextTransition(Instant.now());
		LocalDate target = next.isGap() ? next.getDateTimeAfter().toLocalDate().plusDays(1)
				: la.getRules().previousTransition(Instant.now()).getDateTimeBefore().toLocalDate().minusDays(1);
		TimeZone zone = TimeZone.getDefault();
		// TimeSpend is run under the Los Angeles default zone so that its count crosses that short
		// day; the expected value is counted in calendar days, and the finally block restores the
		// zone for later tests.
		TimeZone.setDefault(TimeZone.getTimeZone(la));
		try {
			assertEquals(ChronoUnit.DAYS.between(LocalDate.now(la), target),
					TimeSpend.getDateDifference(target.format(DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.US))));
		} finally {
			TimeZone.setDefault(zone);
		}
	}

	@Test
	void systemDateHourRunsFromZero() {
		// Ten past midnight must print as hour 00, not 12 or 24.
		Date tenPastMidnight = new GregorianCalendar(2026, Calendar.DECEMBER, 12, 0, 10, 0).getTime();
		assertEquals("Sat, Dec 12, 2026 at 00:10:00", TimeSpend.getSYSDATE(tenPastMidnight));
	}
}
