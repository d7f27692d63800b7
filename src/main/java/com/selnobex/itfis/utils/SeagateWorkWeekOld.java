package com.selnobex.itfis.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Converts dates to fiscal work weeks (format WWyyyyww); the fiscal year starts in July
 * and weeks start on Saturday.
 */
public class SeagateWorkWeekOld {
	/**
	 * This Calendar is shared by every instance and every thread; getWorkWeekInMonth and
	 * getWeeksInMonth overwrite its time, so calls must not run at the same time.
	 */
	private static Calendar cal = Calendar.getInstance();
	static {
		cal.clear();
		cal.setFirstDayOfWeek(Calendar.SATURDAY);
	}

	/**
	 * @return String. Check work week format such as WWYYYYWW
	 * @param String  w
	 */
	private String chkWorkWeekFormat(String w) {
		String str = "";
		// Six characters are taken as yyyyww without the prefix, so "200649" becomes "WW200649";
		// other lengths pass through unchanged.
		if (w.length() == 6) {
			str = new StringBuffer().append("WW").append(w).toString();
		} else if (w.length() == 8) {
			str = w.toUpperCase();
		} else {
			str = w;
		}
		return str;
	}

	/**
	 * @return boolean
	 * @param String  w  (Work week format)
	 * @param String  f  (First month)
	 * @param int     fy (First year)
	 * @param String  l  (Last month)
	 * @param int     ly (Last year)
	 */
	private boolean chkFiscalQuarter(String w, String f, int fy, String l, int ly) {
		// Both bounds are the work weeks holding the first day of each month, compared as yyyyww
		// numbers so they order correctly across years.
		int firstWeek = Integer.parseInt(toWorkWeek(new StringBuffer().append("01-").append(f).append("-").append(fy).toString(), "DD-MMM-YYYY").substring(2, 8));
		int lastWeek = Integer.parseInt(toWorkWeek(new StringBuffer().append("01-").append(l).append("-").append(ly).toString(), "DD-MMM-YYYY").substring(2, 8));
		int target = Integer.parseInt(w.substring(2, 8));
		// The upper bound is exclusive, so the week holding the first of the closing month belongs
		// to the next quarter.
		if (target >= firstWeek && target < lastWeek) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * @return int
	 * @param String w (Work week format)
	 */
	public int toFiscalQuarter(String w) {
		int quarter = 0;
		String str = chkWorkWeekFormat(w);
		if (chkFiscalQuarter(str, "Jul", toFiscalYear(str) - 1, "Oct", toFiscalYear(str) - 1)) {
			quarter = 1;
		} else if (chkFiscalQuarter(str, "Oct", toFiscalYear(str) - 1, "Jan", toFiscalYear(str))) {
			quarter = 2;
		} else if (chkFiscalQuarter(str, "Jan", toFiscalYear(str), "Apr", toFiscalYear(str))) {
			quarter = 3;
		} else {
			// The last day of quarter 4 is the day before the first date of the week holding 1
			// July of the next fiscal year, found by stepping back 86400000 ms, one day.
			Date d = new Date((firstDate(toWorkWeek("01-Jul-" + toFiscalYear(str), "DD-MMM-YYYY")).getTime()) - 86400000);
			int firstWeek = Integer.parseInt(toWorkWeek("01-Apr-" + toFiscalYear(str), "DD-MMM-YYYY").substring(2, 8));
			int lastWeek = Integer.parseInt(toWorkWeek(d).substring(2, 8));
			int target = Integer.parseInt(str.substring(2, 8));
			// Here the end bound is inclusive because lastWeek is already the final week before
			// July; a week outside every range returns 0.
			if (target >= firstWeek && target <= lastWeek) {
				quarter = 4;
			}
		}
		return quarter;
	}

	/**
	 * @return int
	 * @param Date d
	 */
	public int toFiscalQuarter(Date d) {
		return toFiscalQuarter(toWorkWeek(d));
	}

	/**
	 * @return int
	 * @param String d
	 * @param String format
	 */
	public int toFiscalQuarter(String d, String format) {
		return toFiscalQuarter(chkDateFormat(d, format));
	}

	/**
	 * @return int
	 * @param String w  (Work week format)
	 */
	public int toFiscalYear(String w) {
		return Integer.parseInt(chkWorkWeekFormat(w).substring(2, 6));
	}

	/**
	 * @return int
	 * @param Date d
	 */
	public int toFiscalYear(Date d) {
		return toFiscalYear(toWorkWeek(d));
	}

	/**
	 * @return int
	 * @param String d
	 * @param String format
	 */
	public int toFiscalYear(String d, String format) {
		return toFiscalYear(chkDateFormat(d, format));
	}

	/**
	 * @return Date[]
	 * @param String d  (Date)
	 * @param String format  (Date format)
	 */
	public Date[] getDateInWorkWeek(String d, String format) {
		return getDateInWorkWeek(toWorkWeek(chkDateFormat(d, format)));
	}

	/**
	 * @return Date[]
	 * @param Date d
	 */
	public Date[] getDateInWorkWeek(Date d) {
		return getDateInWorkWeek(toWorkWeek(d));
	}

	/**
	 * @return Date[]
	 * @param String w  (Work week format)
	 */
	public Date[] getDateInWorkWeek(String w) {
		String str = chkWorkWeekFormat(w);
		Date[] dateInWeek = new Date[7];
		int i2 = 0;
		Calendar cal = Calendar.getInstance();
		cal.clear();
		cal.setFirstDayOfWeek(Calendar.SATURDAY);
		// The search starts on 2 June of the year before the fiscal year, since a fiscal year
		// begins in July, and walks forward day by day until seven dates map to this week.
		cal.set(Integer.parseInt(str.substring(2, 6)) - 1, Calendar.JUNE, 1);
		// The cap of 600 days spans the whole fiscal year; an unknown week leaves null entries in
		// the returned array.
		for (int i = 0; i < 600; i++) {
			cal.add(Calendar.DATE, 1);
			if ((toWorkWeek(cal.getTime())).equals(str)) {
				dateInWeek[i2] = cal.getTime();
				i2++;
			}
			if (i2 == 7) {
				i = 599;
			}
		}
		return dateInWeek;
	}

	/**
	 * @return Date
	 * @param String w  (Work week format)
	 */
	public Date firstDate(String w) {
		Date[] dateInWeek = getDateInWorkWeek(w);
		return dateInWeek[0];
	}

	/**
	 * @return Date
	 * @param String w  (Work week format)
	 */
	public Date lastDate(String w) {
		Date[] dateInWeek = getDateInWorkWeek(w);
		return dateInWeek[6];
	}

	/**
	 * @return Date
	 * @param String d
	 * @param String format
	 */
	public Date firstDate(String d, String format) {
		return firstDate(chkDateFormat(d, format));
	}

	/**
	 * @return Date
	 * @param String d
	 * @param String format
	 */
	public Date lastDate(String d, String format) {
		return lastDate(chkDateFormat(d, format));
	}

	/**
	 * @return Date
	 * @param Date d
	 */
	public Date firstDate(Date d) {
		Date dTemp = new Date(d.getTime());
		long l = 0;
		Calendar cal = Calendar.getInstance();
		Calendar cal2 = Calendar.getInstance();
		cal.setTime(dTemp);
		if (cal.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY) {
			// For DAY_OF_WEEK 1 (Sunday) to 6 (Friday) it steps back that many days, which lands
			// on the Saturday before, e.g. Wednesday (4) goes back 4 days.
			l = cal.get(Calendar.DAY_OF_WEEK) * 86400000;
			dTemp.setTime(dTemp.getTime() - l);
			cal.setTime(dTemp);
		}
		cal2.clear();
		// Rebuilding from year, month and day drops the time of day, so the result is local
		// midnight.
		cal2.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE));
		return cal2.getTime();
	}

	/**
	 * @return Date
	 * @param Date d
	 */
	public Date lastDate(Date d) {
		Date dTemp = new Date(d.getTime());
		long l = 0;
		Calendar cal = Calendar.getInstance();
		Calendar cal2 = Calendar.getInstance();
		cal.setTime(dTemp);
		if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
			// A Saturday moves forward 6 days to the following Friday, the last day of its
			// Saturday-first week.
			l = (cal.get(Calendar.DAY_OF_WEEK) - 1) * 86400000;
			dTemp.setTime(dTemp.getTime() + l);
			cal.setTime(dTemp);
		} else if (cal.get(Calendar.DAY_OF_WEEK) != Calendar.FRIDAY) {
			// Sunday to Thursday move forward to Friday, e.g. Monday (2) adds 4 days.
			l = (6 - cal.get(Calendar.DAY_OF_WEEK)) * 86400000;
			dTemp.setTime(dTemp.getTime() + l);
			cal.setTime(dTemp);
		}
		cal2.clear();
		cal2.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE));
		return cal2.getTime();
	}

	/**
	 * @return String
	 * @param Date d
	 */
	public String toDayOfWeek(Date d) {
		String[] strDay = { "", "SUNDAY", "MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY" };
		Calendar cal = Calendar.getInstance();
		cal.setFirstDayOfWeek(Calendar.SATURDAY);
		cal.setTime(d);
		return strDay[cal.get(Calendar.DAY_OF_WEEK)];
	}

	/**
	 * @return String
	 * @param String d
	 * @param String format
	 */
	public String toDayOfWeek(String d, String format) {
		return toDayOfWeek(chkDateFormat(d, format));
	}

	/**
	 * @return Date
	 * @param String d
	 * @param String f
	 */
	private Date chkDateFormat(String d, String f) {
		String[] strMonth = { "JANUARY", "FEBRUARY", "MARCH", "APRIL", "MAY", "JUNE", "JULY", "AUGUST", "SEPTEMBER", "OCTOBER", "NOVEMBER", "DECEMBER" };
		boolean chk = false;
		// When the format has no year pattern, the year stays at 2000.
		int yy = 2000;
		int mm = 0;
		int dd = 0;
		// A full month name is longer or shorter than MMMM, so the fields after it stand shifted
		// in the date.
		int monthAt = f.length();
		int shift = 0;
		String formatU = f.toUpperCase();
		String dateU = d.toUpperCase();
		if (!chk) {
			// Month patterns are tried longest first: full name, then three letters, then two
			// digits; the first kind found wins and later checks are skipped.
			for (int i = 0; i < (formatU.length() - 3); i++) {
				if (formatU.substring(i, i + 4).equals("MMMM")) {
					for (int i2 = 0; i2 < strMonth.length; i2++) {
						// The length check stops substring from running past the end of the date
						// string for long month names.
						if ((dateU.length() - i) >= strMonth[i2].length()) {
							if (strMonth[i2].equals(dateU.substring(i, i + strMonth[i2].length()))) {
								chk = true;
								mm = i2;
								monthAt = i;
								shift = strMonth[i2].length() - 4;
							}
						}
					}
				}
			}
		}
		if (!chk) {
			for (int i = 0; i < (formatU.length() - 2); i++) {
				if (formatU.substring(i, i + 3).equals("MMM")) {
					for (int i2 = 0; i2 < strMonth.length; i2++) {
						if ((strMonth[i2].substring(0, 3)).equals(dateU.substring(i, i + 3))) {
							chk = true;
							mm = i2;
						}
					}
				}
			}
		}
		if (!chk) {
			for (int i = 0; i < (formatU.length() - 1); i++) {
				if (formatU.substring(i, i + 2).equals("MM")) {
					chk = true;
					// Calendar months are zero-based
					mm = (Integer.parseInt(dateU.substring(i, i + 2))) - 1;
				}
			}
		}
		chk = false;
		for (int i = 0; i < (formatU.length() - 1); i++) {
			if (formatU.substring(i, i + 2).equals("DD")) {
				chk = true;
				int at = (i > monthAt) ? i + shift : i;
				dd = (Integer.parseInt(dateU.substring(at, at + 2)));
			}
		}
		Calendar cal = Calendar.getInstance();
		chk = false;
		if (!chk) {
			for (int i = 0; i < (formatU.length() - 3); i++) {
				if (formatU.substring(i, i + 4).equals("YYYY")) {
					chk = true;
					int at = (i > monthAt) ? i + shift : i;
					yy = (Integer.parseInt(dateU.substring(at, at + 4)));
				}
			}
		}
		if (!chk) {
			for (int i = 0; i < (formatU.length() - 1); i++) {
				if (formatU.substring(i, i + 2).equals("YY")) {
					chk = true;
					// Two-digit years take the current century from today's year, e.g. "07" in
					// year 2000-2099 gives 20 + "07".
					int at = (i > monthAt) ? i + shift : i;
					yy = (Integer.parseInt((Integer.toString(cal.get(Calendar.YEAR)).substring(0, 2)) + dateU.substring(at, at + 2)));
				}
			}
		}
		cal.clear();
		cal.set(yy, mm, dd);
		return cal.getTime();
	}

	/**
	 * @return String  Example: WW200649
	 * @param String d
	 * @param String format
	 */
	public String toWorkWeek(String d, String format) {
		return toWorkWeek(chkDateFormat(d, format));
	}

	/**
	 * @return String  Example: WW200649
	 * @param java.util.Date d
	 */
	public String toWorkWeek(Date d) {
		Calendar cal = Calendar.getInstance();
		cal.clear();
		cal.setFirstDayOfWeek(Calendar.SATURDAY);
		int iM1 = 0;
		int iM2 = 0;
		int iM3 = 0;
		String str = "";
		cal.setTime(d);
		iM1 = cal.get(Calendar.WEEK_OF_YEAR);
		iM3 = cal.get(Calendar.MONTH);
		cal.set(cal.get(Calendar.YEAR), Calendar.JULY, 1);
		iM2 = cal.get(Calendar.WEEK_OF_YEAR);
		// A week number below that of 1 July means the date falls in January to June, so its
		// fiscal year is the calendar year; week numbers add onto the count carried from July.
		if (iM1 < iM2) {
			// In December WEEK_OF_YEAR can roll over to 1 of the next year, so this case is
			// counted as part of the following fiscal year.
			if (iM3 == Calendar.DECEMBER) {
				str = (cal.get(Calendar.YEAR) + 1) + "" + ((iM1 + iM2) - 1);
			} else {
				str = cal.get(Calendar.YEAR) + "" + ((iM1 + iM2) - 1);
			}
		} else {
			// Weeks from July onward count from the week holding 1 July, which is week 1 of the
			// next fiscal year; a July date in that first week gives WW(year+1)01.
			if (((iM1 - iM2) + 1) < 10) {
				str = (cal.get(Calendar.YEAR) + 1) + "0" + ((iM1 - iM2) + 1);
			} else {
				str = (cal.get(Calendar.YEAR) + 1) + "" + ((iM1 - iM2) + 1);
			}
		}
		// Parsing then re-printing drops nothing for years of four digits but strips any leading
		// zero; the zero padding is added only in the branch where the week is below 10.
		return "WW" + Integer.parseInt(str);
	}

	/**
	 * @return String[]
	 * @param String d
	 * @param String format
	 */
	public String[] getWorkWeekInMonth(String d, String format) {
		return getWorkWeekInMonth(chkDateFormat(d, format));
	}

	/**
	 * @return String[]
	 * @param Date d
	 */
	public String[] getWorkWeekInMonth(Date d) {
		cal.setTime(d);
		// The count comes from the shared Calendar and its Saturday-first week setting, which this
		// method uses in place of a fresh one.
		int numberWorkWeekInMonth = cal.getActualMaximum(Calendar.WEEK_OF_MONTH);
		String[] temp = new String[numberWorkWeekInMonth];
		for (int i = 0; i < numberWorkWeekInMonth; i++) {
			cal.set(Calendar.DATE, 1 + (7 * i));
			temp[i] = toWorkWeek(cal.getTime());
		}
		return temp;
	}

	/**
	 * @return String[]
	 * @param String d
	 * @param String format
	 */
	public String[] getDateRangeInMonth(String d, String format) {
		return getDateRangeInMonth(chkDateFormat(d, format));
	}

	/**
	 * @return String[{first date},{last date}]
	 * @param Date d
	 */
	public String[] getDateRangeInMonth(Date d) {
		Calendar cal = Calendar.getInstance();
		cal.clear();
		cal.setTime(d);
		cal.setFirstDayOfWeek(Calendar.SATURDAY);
		int maxDateInMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
		String[] temp = new String[2];
		cal.set(Calendar.DATE, 1);
		SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy");
		temp[0] = formatter.format(cal.getTime());
		cal.set(Calendar.DATE, maxDateInMonth);
		temp[1] = formatter.format(cal.getTime());
		return temp;
	}

	/**
	 * @return int
	 * @param String d
	 * @param String format
	 */
	public int getWeeksInMonth(String d, String format) {
		return getWeeksInMonth(chkDateFormat(d, format));
	}

	/**
	 * @return int
	 * @param Date d
	 */
	public int getWeeksInMonth(Date d) {
		cal.setTime(d);
		return cal.getActualMaximum(Calendar.WEEK_OF_MONTH);
	}

	/**
	 * @return String[]
	 * @param String w  (Work week format)
	 */
	public String[] getShortDateInWorkWeek(String w) {
		SimpleDateFormat formatter = new SimpleDateFormat("MMM dd");
		Date[] d = getDateInWorkWeek(w);
		String[] temp = new String[d.length];
		for (int i = 0; i < d.length; i++) {
			temp[i] = formatter.format(d[i]);
		}
		return temp;
	}

	/**
	 * Calculate days difference between two dates.
	 * @param src
	 * @param target
	 * @return int no. of days difference between the two dates.
	 *         +ve days the [target > source]
	 *         -ve days the source > target
	 */
	public static int getDiffDate(Date src, Date target) {
		// Counted in local time, so a day of 23 or 25 hours at a change to or from summer time is
		// one day.
		long dateDiff = target.getTime() + TimeZone.getDefault().getOffset(target.getTime())
				- src.getTime() - TimeZone.getDefault().getOffset(src.getTime());
		// Integer division truncates toward zero, so a difference of 1.5 days gives 1 and -1.5
		// days gives -1.
		return (int) (dateDiff / 86400000);
	}
}
