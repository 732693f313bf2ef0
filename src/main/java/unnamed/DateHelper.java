package unnamed;

import java.util.Calendar;
import java.util.Date;

/**
 * A date that can be moved by days, giving its year, month and day of month in the terms of
 * java.util.Date (year since 1900, month from 0).
 */
public class DateHelper {

	/**
	 * Uses the default time zone and locale.
	 */
	private final Calendar calendar = Calendar.getInstance();

	public DateHelper(Date date) {
		calendar.setTime(date);
	}

	/**
	 * Calendar rolls over month and year ends, so adding 1 to a month's last day gives the next
	 * month's first day.
	 */
	public void addDays(int days) {
		calendar.add(Calendar.DAY_OF_MONTH, days);
	}

	public int getYear() {
		// Gives the calendar year minus 1900.
		return calendar.get(Calendar.YEAR) - 1900;
	}

	public int getMonth() {
		// Zero-based: January is 0 and December is 11.
		return calendar.get(Calendar.MONTH);
	}

	public int getDay() {
		return calendar.get(Calendar.DAY_OF_MONTH);
	}
}
