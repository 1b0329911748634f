/*
 * Formats a timestamp as a today label, a yesterday label or a yyyy-MM-dd date, comparing calendar
 * days in the default time zone rather than elapsed hours.
 */
package com.duowan.game5253.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeFormatUtils {

	public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
	public static final SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	
	public static String formatRelativeDate(long dateInMillSec){
		String result = "";
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(dateInMillSec);
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		
		// The same Calendar is reused for the current time, so the add below steps back from
		// today.
		calendar.setTimeInMillis(System.currentTimeMillis());
		int currentYear = calendar.get(Calendar.YEAR);
		int currentMonth = calendar.get(Calendar.MONTH);
		int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
		
		if(year == currentYear && month == currentMonth && day == currentDay){
			result = "今天";
		} else {
			// add rolls across month and year boundaries, so on the first of a month yesterday is
			// the previous month's last day; any other day, earlier or later, falls through to the
			// plain date.
			calendar.add(Calendar.DAY_OF_MONTH, -1);
			int yesterdayYear = calendar.get(Calendar.YEAR);
			int yesterdayMonth = calendar.get(Calendar.MONTH);
			int yesterdayDay = calendar.get(Calendar.DAY_OF_MONTH);
			if(year == yesterdayYear && month == yesterdayMonth && day == yesterdayDay){
				result = "昨天";
			} else {
				result = DATE_FORMAT.format(new Date(dateInMillSec));
			}
		}
		
		return result;
	}

}
