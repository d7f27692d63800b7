/*
 * Checks the table-backed fiscal calendar, which answers from FISCAL_DATE_MAP rather than
 * computing weeks. The setup runs the schema script from the class path, inserts 16 weeks of rows
 * on the same connection and commits, then builds one calendar object shared by all tests. Dates
 * go in and come out as yyyyMMdd strings or Date objects, weeks as codes like 200602, months as
 * 2006Mnn and quarters as 2006Qn.
 */
package com.selnobex.itfis.utils;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * FISCAL_DATE_MAP from the shipped schema, filled with 16 weeks from Sat 25 Jun 2005: week 2006ww,
 * month 2006Mnn by the month of the week's Friday (Jul = 01), quarter 2006Q1 for Jul to Sep.
 */
class SeagateWorkWeekTest {
	private static SeagateWorkWeek ww;

	@BeforeAll
	static void fiscalCalendar() throws Exception {
		// Self-connect off keeps one connection, so the schema, the inserts and the explicit
		// commit all use it.
		DB db = new DB("TT_ODS_REPORT");
		db.setSelfConnect(false);
		Connection conn = db.getConnection();
		assertTrue(db.updateStatus(new String(SeagateWorkWeek.class.getClassLoader().getResourceAsStream("fiscal_date_map.sql").readAllBytes())));
		PreparedStatement ps = conn.prepareStatement("INSERT INTO FISCAL_DATE_MAP VALUES (?, ?, ?, ?)");
		// Starts on a Saturday and writes 7 rows per week.
		Calendar day = new GregorianCalendar(2005, Calendar.JUNE, 25);
		for (int week = 1; week <= 16; week++) {
			Calendar friday = (Calendar) day.clone();
			friday.add(Calendar.DATE, 6);
			// A week's month comes from its Friday, six days after its Saturday, counted from June
			// so July is 1. Week 2's Friday is in July, giving month 1, and months 1 to 3 map to
			// Q1 and later ones to Q2.
			int month = friday.get(Calendar.MONTH) - Calendar.JUNE;
			for (int i = 0; i < 7; i++, day.add(Calendar.DATE, 1)) {
				ps.setDate(1, new java.sql.Date(day.getTimeInMillis()));
				ps.setString(2, String.format("2006%02d", week));
				ps.setString(3, String.format("2006M%02d", month));
				ps.setString(4, month <= 3 ? "2006Q1" : "2006Q2");
				ps.executeUpdate();
			}
		}
		conn.commit();
		db.dbClose();
		ww = new SeagateWorkWeek();
	}

	@Test
	void dateToWeekMonthQuarterYear() {
		assertEquals("200602", ww.date2week("20050704"));
		assertEquals("200602", ww.toWorkWeek("Jul 04 2005"));
		assertEquals("2006M01", ww.date2month("20050704"));
		assertEquals("2006Q1", ww.date2quarter("20050704"));
		assertEquals("2006", ww.date2year("20050704"));
		// A date outside the loaded rows gives the string ERROR rather than null or an exception.
		assertEquals("ERROR", ww.date2week("20040101"));
		// Week 15's Friday falls in October, month 4, which is why it belongs to Q2.
		assertEquals("2006M04", ww.week2month("200615"));
		assertEquals("2006Q2", ww.week2quarter("200615"));
		assertEquals("2006Q1", ww.month2quarter("2006M03"));
		assertEquals("2006", ww.week2year("200615"));
		assertEquals("2006", ww.month2year("2006M03"));
	}

	@Test
	void datesAndWeeksInWeekMonthAndQuarter() {
		assertArrayEquals(new String[] { "20050702", "20050703", "20050704", "20050705", "20050706", "20050707", "20050708" },
				ww.week2DateInWeek("200602"));
		assertEquals("20050702", ww.date2FirstDateInWeek("20050705"));
		assertEquals("20050708", ww.week2LastDateInWeek("200602"));
		// Month 2 holds weeks 6 to 9, those with an August Friday, and any of those weeks gives
		// the same list.
		assertArrayEquals(new String[] { "200606", "200607", "200608", "200609" }, ww.month2WeekInMonth("2006M02"));
		assertArrayEquals(ww.month2WeekInMonth("2006M02"), ww.week2WeekInMonth("200607"));
		// Only weeks 15 and 16 of month 4 are loaded, hence 14 dates starting on 1 October.
		String[] october = ww.date2DateInMonth("20051003");
		assertEquals(14, october.length);
		assertEquals("20051001", october[0]);
		assertArrayEquals(new String[] { "2006M01", "2006M02", "2006M03" }, ww.month2MonthInQuarter("2006M02"));
		// Among the loaded rows Q2 has only month 4, so the list holds one month.
		assertArrayEquals(new String[] { "2006M04" }, ww.month2MonthInQuarter("2006M04"));
	}

	@Test
	void datesAreReadTwoHoursAheadWithoutMovingTheCallersDate() {
		// A Friday at 21:30 is still week 2 but 22:30 is week 3, so dates are read two hours later
		// than given, while the caller's Date stays unchanged.
		Date fridayNight = new GregorianCalendar(2005, Calendar.JULY, 8, 21, 30).getTime();
		Date copy = new Date(fridayNight.getTime());
		assertEquals("200602", ww.date2week(fridayNight));
		assertEquals("20050708", ww.date2LastDateInWeek(fridayNight));
		assertEquals(copy, fridayNight);
		assertEquals("200603", ww.date2week(new GregorianCalendar(2005, Calendar.JULY, 8, 22, 30).getTime()));
	}

	@Test
	void nextAndPreviousDates() {
		// Next and previous cross month ends, including February's last day. number2monthS turns a
		// two-digit month into its upper-case abbreviation.
		assertEquals("20050801", ww.string2nextDate("20050731"));
		assertEquals("20050228", ww.string2previousDate("20050301"));
		assertEquals("JUL", ww.number2monthS("07"));
	}
}
