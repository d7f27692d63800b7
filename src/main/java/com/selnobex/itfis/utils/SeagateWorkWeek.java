/*
 * Maps calendar dates, written yyyyMMdd, to fiscal week, month, quarter and year through four
 * parallel static arrays filled from the FISCAL_DATE_MAP table. Each constructor calls FISCAL_MAP,
 * which loads the arrays on first use and reloads them once a day, and most lookups then scan the
 * arrays linearly. Date inputs are shifted two hours ahead and then formatted before lookup.
 * Unknown keys give "ERROR" rather than an exception, and list lookups return the distinct
 * matching keys sorted.
 */
package com.selnobex.itfis.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

public class SeagateWorkWeek {

	private	String 			dataSource = "TT_ODS_REPORT";
	/**
	 * Parallel arrays: index i of each array describes the same calendar row. They are static, so
	 * every instance sees the most recent load.
	 */
	private static String[]	FISCAL_DATE		= null;
	private static String[]	FISCAL_WEEK		= null;
	private static String[]	FISCAL_MONTH	= null;
	private static String[]	FISCAL_QUARTER	= null;
	/**
	 * Time of the last load, which FISCAL_MAP compares with the clock to decide on a reload.
	 */
	private static Date		date			= new Date();
	private	SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd", Locale.US);

	public SeagateWorkWeek() {
		FISCAL_MAP();
	}
	public SeagateWorkWeek(String dataSource) {
		this.dataSource = dataSource;
		FISCAL_MAP();
	}
	public void main(String[] args) {
		return;
	}
	public String todate2FiscalDate() {
		Calendar	rightNow = Calendar.getInstance();
		// The current time plus two hours, so 23:30 formats as the next day's date.
		return formatter.format(add2hour(rightNow.getTime()));
	}
	public String todate2FiscalWeek() {
		return date2week(todate2FiscalDate());
	}
	public String todate2FiscalMonth() {
		return date2month(todate2FiscalDate());
	}
	public String todate2FiscalQuarter() {
		return date2quarter(todate2FiscalDate());
	}
	public String todate2FiscalYear() {
		return date2year(todate2FiscalDate());
	}
	public String week2FirstDateInWeek(String week) {
		// Element 0 is the earliest date because rows load ordered by date; an unknown week
		// returns "ERROR".
		String[] strArry = week2DateInWeek(week);
		return strArry[0];
	}
	public String date2FirstDateInWeek(String yyyyMMdd) {
		String[] strArry = date2DateInWeek(yyyyMMdd);
		return strArry[0];
	}
	public String date2FirstDateInWeek(Date d) {
		return date2FirstDateInWeek(formatter.format(add2hour(d)));
	}
	public String week2LastDateInWeek(String week) {
		String[] strArry = week2DateInWeek(week);
		// Element 6 is the seventh date found, so a week with fewer rows returns "ERROR" here.
		return strArry[6];
	}
	public String date2LastDateInWeek(String yyyyMMdd) {
		String[] strArry = date2DateInWeek(yyyyMMdd);
		return strArry[6];
	}
	public String date2LastDateInWeek(Date d) {
		return date2LastDateInWeek(formatter.format(add2hour(d)));
	}
	public String[] month2MonthInQuarter(String month) {
		// The months of the month's quarter, sorted; empty when the month is unknown.
		String		quarter = month2quarter(month);
		Hashtable	ht = new Hashtable();
		for (int i=0;i<FISCAL_MONTH.length;i++) {
			if (FISCAL_QUARTER[i].equals(quarter)) ht.put(FISCAL_MONTH[i], FISCAL_QUARTER[i]);
		}
		Vector	v = new Vector(ht.keySet());
		Collections.sort(v);
		String[]	monthAry = new String[v.size()];
		int iCnt = 0;
		for (Enumeration e=v.elements();e.hasMoreElements();) {
			String	key = (String)e.nextElement();
			monthAry[iCnt] = key;
			iCnt++;
		}
		return monthAry;
	}
	public String[] month2WeekInMonth(String month) {
		// Keying the table by week drops the duplicate entry that each day of a week produces,
		// which leaves one entry per week.
		Hashtable	ht = new Hashtable();
		for (int i=0;i<FISCAL_MONTH.length;i++) {
			if (FISCAL_MONTH[i].equals(month)) ht.put(FISCAL_WEEK[i], FISCAL_MONTH[i]);
		}
		Vector	v = new Vector(ht.keySet());
		Collections.sort(v);
		String[]	monthAry = new String[v.size()];
		int iCnt = 0;
		for (Enumeration e=v.elements();e.hasMoreElements();) {
			String	key = (String)e.nextElement();
			monthAry[iCnt] = key;
			iCnt++;
		}
		return monthAry;
	}
	public String[] week2WeekInMonth(String week) {
		return month2WeekInMonth(week2month(week));
	}
	public String[] date2WeekInMonth(String yyyyMMdd) {
		return month2WeekInMonth(date2month(yyyyMMdd));
	}
	public String[] date2WeekInMonth(Date d) {
		return date2WeekInMonth(formatter.format(add2hour(d)));
	}
	public String[] month2DateInMonth(String month) {
		Hashtable	ht = new Hashtable();
		// All four arrays are allocated with the same length, so indexing FISCAL_MONTH with a
		// FISCAL_DATE index stays in range.
		for (int i=0;i<FISCAL_DATE.length;i++) {
			if (FISCAL_MONTH[i].equals(month)) ht.put(FISCAL_DATE[i], FISCAL_MONTH[i]);
		}
		Vector	v = new Vector(ht.keySet());
		Collections.sort(v);
		String[]	monthAry = new String[v.size()];
		int iCnt = 0;
		for (Enumeration e=v.elements();e.hasMoreElements();) {
			String	key = (String)e.nextElement();
			monthAry[iCnt] = key;
			iCnt++;
		}
		return monthAry;
	}
	public String[] week2DateInMonth(String week) {
		return month2DateInMonth(week2month(week));
	}
	public String[] date2DateInMonth(String yyyyMMdd) {
		return month2DateInMonth(date2month(yyyyMMdd));
	}
	public String[] date2DateInMonth(Date d) {
		return date2DateInMonth(formatter.format(add2hour(d)));
	}
	public String[] week2DateInWeek(String week) {
		// Slots not filled by a matching row keep "ERROR", so an unknown week yields seven of
		// them.
		String[] dateInWeek = {"ERROR","ERROR","ERROR","ERROR","ERROR","ERROR","ERROR"};
		int iCnt = 0;
		for (int i=0;i<FISCAL_WEEK.length;i++) {
			if (FISCAL_WEEK[i].equals(week)) {
				dateInWeek[iCnt] = FISCAL_DATE[i];
				iCnt++;
				// Setting i past the end stops the scan once seven dates are found. The
				// single-match loops below use the same step to stop at their first match.
				if (iCnt==7)  i = FISCAL_WEEK.length;
			}
		}
		return dateInWeek;
	}
	public String[] date2DateInWeek(String yyyyMMdd) {
		return week2DateInWeek(date2week(yyyyMMdd));
	}
	public String[] date2DateInWeek(Date d) {
		return date2DateInWeek(formatter.format(add2hour(d)));
	}
	public String month2year(String month) {
		// Takes the first four characters as the year; shorter input throws
		// StringIndexOutOfBoundsException.
		return month.substring(0,4);
	}
	public String month2quarter(String month) {
		String str = "ERROR";
		for (int i=0;i<FISCAL_MONTH.length;i++) {
			if (FISCAL_MONTH[i].equals(month)) {
				str = FISCAL_QUARTER[i]; 
				i = FISCAL_MONTH.length;
			}
		}
		return str;
	}
	public String week2year(String week) {
		return week.substring(0,4);
	}
	public String week2quarter(String week) {
		String str = "ERROR";
		for (int i=0;i<FISCAL_WEEK.length;i++) {
			if (FISCAL_WEEK[i].equals(week)) {
				str = FISCAL_QUARTER[i]; 
				i = FISCAL_WEEK.length;
			}
		}
		return str;
	}
	public String week2month(String week) {
		String str = "ERROR";
		for (int i=0;i<FISCAL_WEEK.length;i++) {
			if (FISCAL_WEEK[i].equals(week)) {
				str = FISCAL_MONTH[i]; 
				i = FISCAL_WEEK.length;
			}
		}
		return str;
	}
	public String date2year(String yyyyMMdd) {
		// The year comes from the first four characters of the fiscal week, not from the date's
		// own year.
		return date2week(yyyyMMdd).substring(0,4);
	}
	public String date2year(Date d) {
		return date2year(formatter.format(add2hour(d)));
	}
	public String date2quarter(String yyyyMMdd) {
		String str = "ERROR";
		for (int i=0;i<FISCAL_DATE.length;i++) {
			if (FISCAL_DATE[i].equals(yyyyMMdd)) {
				str = FISCAL_QUARTER[i]; 
				i = FISCAL_DATE.length;
			}
		}
		return str;
	}
	public String date2quarter(Date d) {
		return date2quarter(formatter.format(add2hour(d)));
	}
	public String date2month(String yyyyMMdd) {
		String str = "ERROR";
		for (int i=0;i<FISCAL_DATE.length;i++) {
			if (FISCAL_DATE[i].equals(yyyyMMdd)) {
				str = FISCAL_MONTH[i]; 
				i = FISCAL_DATE.length;
			}
		}
		return str;
	}
	public String date2month(Date d) {
		return date2month(formatter.format(add2hour(d)));
	}
	public String date2week(String yyyyMMdd) {
		String str = "ERROR";
		for (int i=0;i<FISCAL_DATE.length;i++) {
			if (FISCAL_DATE[i].equals(yyyyMMdd)) {
				str = FISCAL_WEEK[i]; 
				i = FISCAL_DATE.length;
			}
		}
		return str;
	}
	public String date2week(Date d) {
		return date2week(formatter.format(add2hour(d)));
	}

	/**
	 * Index 0 is JAN, and both number2monthS and toWorkWeek rely on this order.
	 */
	private String[] strMonthS = {"JAN","FEB","MAR","APR","MAY","JUN","JUL","AUG","SEP","OCT","NOV","DEC"};
	public String toWorkWeek( String MMM_dd_yyyy ) {
		String m = "01";

		for ( int i = 0 ; i < strMonthS.length ; i++ ) {
			if (MMM_dd_yyyy.substring(0,3).toUpperCase().equals( strMonthS[i] ) ) {
				// Month index i becomes a two-digit number, so JUN at i=5 becomes "06". An
				// unmatched name leaves the default "01".
				m = (i+1<10 ? "0" : "" ) + (i+1);
			}
		}

		// Rebuilds yyyyMMdd from fixed positions, so "Jun 28 2003" becomes "20030628"; the day
		// must already have two digits.
		return date2week( MMM_dd_yyyy.substring( 7, 11 ) + m + MMM_dd_yyyy.substring( 4, 6 ) );
	}

	public String toWorkWeek(Date d) {
		return date2week(d);
	}

	public String number2monthS(String mm) {
		return number2monthS(Integer.parseInt(mm));
	}
	public String number2monthS(int mm) {
		// mm is 1-based, so 1 gives "JAN", and values outside 1-12 throw
		// ArrayIndexOutOfBoundsException.
		return strMonthS[mm - 1];
	}
	// a new date two hours after the given one, which is left alone
	public Date add2hour(Date d) {
		return new Date(d.getTime() + 7200000);
	}
	public String string2nextDate(String yyyyMMdd) {
		Calendar	rightNow = Calendar.getInstance();
		// Calendar months are zero-based, hence the -1; the hour, minute and second stay those of
		// the current time.
		rightNow.set(Integer.parseInt(yyyyMMdd.substring(0,4)), Integer.parseInt(yyyyMMdd.substring(4,6))-1, Integer.parseInt(yyyyMMdd.substring(6,8)));
		// add rolls over the month and year, so "20031231" gives "20040101".
		rightNow.add(Calendar.DATE, 1);
		return formatter.format(rightNow.getTime());
	}
	public String string2previousDate(String yyyyMMdd) {
		Calendar	rightNow = Calendar.getInstance();
		rightNow.set(Integer.parseInt(yyyyMMdd.substring(0,4)), Integer.parseInt(yyyyMMdd.substring(4,6))-1, Integer.parseInt(yyyyMMdd.substring(6,8)));
		rightNow.add(Calendar.DATE, -1);
		return formatter.format(rightNow.getTime());
	}
	public Date string2date(String yyyyMMdd) {
		Calendar	rightNow = Calendar.getInstance();
		// The returned Date carries the current time of day, not midnight.
		rightNow.set(Integer.parseInt(yyyyMMdd.substring(0,4)), Integer.parseInt(yyyyMMdd.substring(4,6))-1, Integer.parseInt(yyyyMMdd.substring(6,8)));
		return rightNow.getTime();
	}
	// loads the fiscal calendar once and reloads it when older than a day
	private void FISCAL_MAP() {
		// date starts at class-load time, so the first load depends on FISCAL_DATE still being
		// null.
		if (FISCAL_DATE == null || new Date().getTime()-date.getTime() > 86400000) {
			DB	db = new DB(dataSource);
			// Rows start at 28-JUN-2003 and come ordered by date, so earlier dates find no row and
			// the week scans see dates in order.
			String[][]	strAry = db.getDataArrayDB("SELECT TO_CHAR(FISCAL_DATE,'YYYYMMDD') FISCAL_DATE, FISCAL_WEEK, FISCAL_MONTH, FISCAL_QUARTER FROM FISCAL_DATE_MAP WHERE FISCAL_DATE >= TO_DATE('28-JUN-2003','DD-MON-YYYY') ORDER BY FISCAL_DATE");
			// On a null result the old arrays and timestamp stay in place, so the next constructor
			// tries again.
			if (strAry != null) {
				// The result is indexed column first: strAry[c][i] is column c of row i, in the
				// SELECT's column order.
				FISCAL_DATE		= new String[strAry[0].length];
				FISCAL_WEEK		= new String[strAry[0].length];
				FISCAL_MONTH	= new String[strAry[0].length];
				FISCAL_QUARTER	= new String[strAry[0].length];
				for (int i=0;i<strAry[0].length;i++) {
					FISCAL_DATE[i]		= strAry[0][i];
					FISCAL_WEEK[i]		= strAry[1][i];
					FISCAL_MONTH[i]		= strAry[2][i];
					FISCAL_QUARTER[i]	= strAry[3][i];
				}
				date = new Date();
			}
			strAry = null;
			db = null;
		}
	}
}
