package app.calendar.date.core;

import java.util.Locale;
import java.util.TimeZone;

import app.calendar.PersianCalendar;

/**
 * A moment in time shown as a Jalali (Persian) calendar date in the device's time zone.
 */
public class CalendarDate {
    private static final long MILLIS_PER_DAY = 24L * 60 * 60 * 1000;
    /**
     * Julian day number of 1970-01-01.
     */
    private static final long EPOCH_JULIAN_DAY = 2440588L;

    private final int year;
    private final int month;
    private final int day;

    public CalendarDate(long epochMillis) {
        long localMillis = epochMillis + TimeZone.getDefault().getOffset(epochMillis);
        long julianDay = (long) Math.floor(localMillis / (double) MILLIS_PER_DAY) + EPOCH_JULIAN_DAY;
        long packed = PersianCalendar.toPersianDate(julianDay);
        year = (int) (packed >> 16);
        // toPersianDate gives a zero-based month.
        month = (int) ((packed >> 8) & 0xff) + 1;
        day = (int) (packed & 0xff);
    }

    /**
     * The date as year/month/day, e.g. 1403/01/09.
     */
    public String getDate() {
        return String.format(Locale.US, "%04d/%02d/%02d", year, month, day);
    }
}
