/*
 * Date and duration helpers. getDateDifference counts whole days from today to a date given as
 * text. The other methods take two Date objects or two millisecond values, and each Date overload
 * unwraps to its long version. The long versions take the absolute difference, so argument order
 * does not matter, then peel off whole days, hours, minutes and seconds in turn by integer
 * division. Each method formats a different slice of that breakdown.
 */
package com.selnobex.itfis.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class TimeSpend {
	
	/**
	 * Reads the day from characters 0-1, a three-letter month name from 3-5 and a four-digit year
	 * from 7-10, as in "05-MAR-" followed by the year; the separators are not checked, and a
	 * shorter string throws StringIndexOutOfBoundsException. Returns days from today to that date:
	 * positive for the future, negative for the past, 0 for today.
	 */
	public static long getDateDifference(String strDate) {
		String month[] = {"JAN","FEB","MAR","APR","MAY","JUN","JUL","AUG","SEP","OCT","NOV","DEC"};
		int d=Integer.parseInt(strDate.substring(0,2));
		int m=0;
		// The month is matched case-insensitively; an unrecognised name leaves m at 0, so the date
		// falls in January.
		for (int i=0;i<month.length;i++) {
			if (strDate.substring(3,6).toUpperCase().equals(month[i]))
				m=i;
		}
		int y=Integer.parseInt(strDate.substring(7,11));
		
		Calendar nowTemp = Calendar.getInstance();
		Calendar dateDiff = new GregorianCalendar(y,m,d);
		// Today is rebuilt at midnight so that the current time of day does not add a partial day
		// to the difference.
		Calendar now = new GregorianCalendar(nowTemp.get(Calendar.YEAR), nowTemp.get(Calendar.MONTH), nowTemp.get(Calendar.DAY_OF_MONTH));
		long diffMillis = dateDiff.getTimeInMillis() - now.getTimeInMillis();  
		// Rounded, since a day at a change to or from summer time has 23 or 25 hours.
		return Math.round(diffMillis / (1000.0 * 60 * 60 * 24));
	}
	
	public static String ResponseTime2(Date dStart, Date dFinish){
		// A null Date throws NullPointerException here, as in every Date overload.
		return ResponseTime2(dStart.getTime(),dFinish.getTime());		
	}
	
	public static String ResponseTime2(long dStart, long dFinish){
		long lTimeDiff = Math.abs(dFinish - dStart);
		// Integer division happens before Math.floor, so the floor only converts to double.
		// Example: 3,725,000 ms gives 0 days, 1 hour, 2 minutes, 5 seconds and 0 ms left, returned
		// as "01:02".
		double dDays = 	Math.floor(( lTimeDiff / (1000 * 60 * 60 * 24) ));
		lTimeDiff=lTimeDiff - (long)(dDays * (1000 * 60 * 60 * 24));		
		double dHours = Math.floor((lTimeDiff / (1000 * 60 * 60)));
		lTimeDiff=lTimeDiff - (long)(dHours * (1000 * 60 * 60));		
		double dMins = Math.floor((lTimeDiff / (1000 * 60)));
		lTimeDiff=lTimeDiff - (long)(dMins * (1000 * 60));		
		double dSecs = Math.floor((lTimeDiff / (1000)));
		lTimeDiff=lTimeDiff - (long)(dSecs * 1000);

		// Days are dropped, so a 26-hour difference shows as "02:00"; single-digit hours and
		// minutes get a leading zero.
		StringBuffer sb= new StringBuffer().append((String.valueOf((int)dHours).length()==1?"0":"")).append((int)dHours).append(":").append((String.valueOf((int)dMins).length()==1?"0":"")).append((int)dMins);
		return sb.toString();
	}	 
	 
	public static String ResponseTime(Date dStart, Date dFinish){
		return ResponseTime(dStart.getTime(),dFinish.getTime());		
	}
	
	public static String ResponseTime(long dStart, long dFinish){
		long lTimeDiff = Math.abs(dFinish - dStart);
		double dDays = 	Math.floor(( lTimeDiff / (1000 * 60 * 60 * 24) ));
		lTimeDiff=lTimeDiff - (long)(dDays * (1000 * 60 * 60 * 24));		
		double dHours = Math.floor((lTimeDiff / (1000 * 60 * 60)));
		lTimeDiff=lTimeDiff - (long)(dHours * (1000 * 60 * 60));		
		double dMins = Math.floor((lTimeDiff / (1000 * 60)));
		lTimeDiff=lTimeDiff - (long)(dMins * (1000 * 60));		
		double dSecs = Math.floor((lTimeDiff / (1000)));
		lTimeDiff=lTimeDiff - (long)(dSecs * 1000);
		 
		// Only minutes, seconds and milliseconds are shown, so 3,725,450 ms gives "Response time:
		// 2 mins 5 secs 450 millisecs" and the hour is lost.
		StringBuffer sb= new StringBuffer().append("Response time: ").append((int)dMins).append(" mins ").append((int)dSecs).append(" secs ").append((int)lTimeDiff).append(" millisecs");
		return sb.toString();
	}

	 
	public static String ResponseTimeHH(Date dStart, Date dFinish){
		return ResponseTimeHH(dStart.getTime(),dFinish.getTime());		
	}
	
	public static String ResponseTimeHH(long dStart, long dFinish){
		long lTimeDiff = Math.abs(dFinish - dStart);
		double dDays = 	Math.floor(( lTimeDiff / (1000 * 60 * 60 * 24) ));
		lTimeDiff=lTimeDiff - (long)(dDays * (1000 * 60 * 60 * 24));		
		double dHours = Math.floor((lTimeDiff / (1000 * 60 * 60)));
		lTimeDiff=lTimeDiff - (long)(dHours * (1000 * 60 * 60));		
		double dMins = Math.floor((lTimeDiff / (1000 * 60)));
		lTimeDiff=lTimeDiff - (long)(dMins * (1000 * 60));		
		double dSecs = Math.floor((lTimeDiff / (1000)));
		lTimeDiff=lTimeDiff - (long)(dSecs * 1000);
		 
		// Shows hours down to milliseconds but not days, so hours stay within 0 to 23.
		StringBuffer sb= new StringBuffer().append("Response time: ").append((int)dHours).append(" hrs ").append((int)dMins).append(" mins ").append((int)dSecs).append(" secs ").append((int)lTimeDiff).append(" millisecs");
		return sb.toString();
	}	

	/**
	 * Formats in the JVM's default time zone. A new formatter per call means no SimpleDateFormat
	 * instance is shared between threads.
	 */
	public static String getSYSDATE(Date d) {
		// The "HH" pattern gives hours from 00 to 23. Locale.US keeps day and month names in English.
		SimpleDateFormat formatter = new SimpleDateFormat( "EEE, MMM dd, yyyy 'at' HH:mm:ss", Locale.US);
		return formatter.format(d);
	}

	public static String getSYSDATE() {
		return getSYSDATE(new Date());
	}
	
	public static String getMillisecond(Date dStart, Date dFinish){
		return getMillisecond(dStart.getTime(),dFinish.getTime());		
	}
	
	public static String getMillisecond(long dStart, long dFinish){
		long lTimeDiff = Math.abs(dFinish - dStart);
		double dDays = 	Math.floor(( lTimeDiff / (1000 * 60 * 60 * 24) ));
		lTimeDiff=lTimeDiff - (long)(dDays * (1000 * 60 * 60 * 24));		
		double dHours = Math.floor((lTimeDiff / (1000 * 60 * 60)));
		lTimeDiff=lTimeDiff - (long)(dHours * (1000 * 60 * 60));		
		double dMins = Math.floor((lTimeDiff / (1000 * 60)));
		lTimeDiff=lTimeDiff - (long)(dMins * (1000 * 60));		
		double dSecs = Math.floor((lTimeDiff / (1000)));
		lTimeDiff=lTimeDiff - (long)(dSecs * 1000);
		 
		// Remainder of the difference below one second, 0 to 999, without padding.
		return String.valueOf((int)lTimeDiff); 
	}

	public static String getSecond(Date dStart, Date dFinish){
		return getSecond(dStart.getTime(),dFinish.getTime());		
	}
	
	public static String getSecond(long dStart, long dFinish){
		long lTimeDiff = Math.abs(dFinish - dStart);
		double dDays = 	Math.floor(( lTimeDiff / (1000 * 60 * 60 * 24) ));
		lTimeDiff=lTimeDiff - (long)(dDays * (1000 * 60 * 60 * 24));		
		double dHours = Math.floor((lTimeDiff / (1000 * 60 * 60)));
		lTimeDiff=lTimeDiff - (long)(dHours * (1000 * 60 * 60)); 
		double dMins = Math.floor((lTimeDiff / (1000 * 60)));
		lTimeDiff=lTimeDiff - (long)(dMins * (1000 * 60));		
		double dSecs = Math.floor((lTimeDiff / (1000)));
		
		// Seconds within the minute, padded to two digits: 5 becomes "05", 42 stays "42".
		return (dSecs<=9?"0":"")+(int)dSecs ; 
	}

	public static String getMinute(Date dStart, Date dFinish){
		return getMinute(dStart.getTime(),dFinish.getTime());		
	}
	
	public static String getMinute(long dStart, long dFinish){
		long lTimeDiff = Math.abs(dFinish - dStart);
		double dDays = 	Math.floor(( lTimeDiff / (1000 * 60 * 60 * 24) ));
		lTimeDiff=lTimeDiff - (long)(dDays * (1000 * 60 * 60 * 24));		
		double dHours = Math.floor((lTimeDiff / (1000 * 60 * 60)));
		lTimeDiff=lTimeDiff - (long)(dHours * (1000 * 60 * 60)); 
		double dMins = Math.floor((lTimeDiff / (1000 * 60)));
		// Minutes within the hour, 00 to 59.
		return (dMins<=9?"0":"")+(int)dMins ; 
	}
	
	public static String getHour(Date dStart, Date dFinish){
		return getHour(dStart.getTime(),dFinish.getTime());		
	}
	
	public static String getHour(long dStart, long dFinish){
		long lTimeDiff = Math.abs(dFinish - dStart);
		double dDays = 	Math.floor(( lTimeDiff / (1000 * 60 * 60 * 24) ));
		lTimeDiff=lTimeDiff - (long)(dDays * (1000 * 60 * 60 * 24));		
		double dHours = Math.floor((lTimeDiff / (1000 * 60 * 60)));
		// Hours within the day, 00 to 23, after whole days are removed.
		return (dHours<=9?"0":"")+(int)dHours; 
	}
	
	public static String getDate(Date dStart, Date dFinish){
		return getDate(dStart.getTime(),dFinish.getTime());		
	}
	
	public static String getDate(long dStart, long dFinish){
		long lTimeDiff = Math.abs(dFinish - dStart);
		double dDays = 	Math.floor(( lTimeDiff / (1000 * 60 * 60 * 24) ));		
		// Whole days with no upper limit, padded to at least two digits: 3 gives "03", 120 gives
		// "120".
		return (dDays<=9?"0":"")+(int)dDays; 
	}

	
}//End class
