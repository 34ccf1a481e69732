/*
 * Pins two display rules with fixed inputs. CalendarDate formats epoch milliseconds as a Jalali
 * yyyy/MM/dd in the default time zone; this is checked in Tehran's zone at a year start, at a
 * month end, and just after local midnight, where the UTC day differs. The private static
 * formatRemainingTime, reached by reflection, maps the milliseconds left to one of a few text
 * buckets.
 */
package com.brarano.driver.reserve;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Method;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.calendar.date.core.CalendarDate;

/** The rules the reserve detail shows by: the trip's Jalali date and the time left to accept. */
@RunWith(RobolectricTestRunner.class)
public class ReserveRulesTest {

    @Test
    public void tripDateIsTheJalaliDateOfTheDevicesDay() {
        // The default time zone is process-wide, so it is saved and restored in finally; otherwise
        // later tests would run in Tehran's zone.
        TimeZone before = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tehran"));
        try {
            assertEquals("1403/01/01", new CalendarDate(1710923400000L).getDate());   // 2024-03-20 12:00 Tehran, Nowruz
            assertEquals("1403/06/31", new CalendarDate(1726907400000L).getDate());   // 2024-09-21 12:00, a 31-day month's end
            assertEquals("1403/07/01", new CalendarDate(1726952400000L).getDate());   // 2024-09-22 00:30 Tehran, 21st in UTC
        } finally {
            TimeZone.setDefault(before);
        }
    }

    @Test
    public void timeLeftFallsInStrictBuckets() throws Exception {
        // formatRemainingTime is private and static, so it is reached through reflection, and
        // invoke takes null as the receiver.
        Method left = ReserveScreen.class.getDeclaredMethod("formatRemainingTime", long.class);
        left.setAccessible(true);
        long s = 1000L;
        // Durations are built in milliseconds from a seconds unit; 31 days is the smallest value
        // used for the top bucket.
        assertEquals("بیش از یک ماه دیگر", left.invoke(null, 31 * 86400 * s));
        assertEquals("تا هفته بعد", left.invoke(null, 8 * 86400 * s));
        assertEquals("تا چند روز دیگر", left.invoke(null, 2 * 86400 * s));
        // 3601 and 3600 seconds fall into different buckets, so the hour bound is strict: exactly
        // one hour already counts as the shorter bucket.
        assertEquals("تا ساعاتی دیگر", left.invoke(null, 3601 * s));
        assertEquals("تا دقایقی دیگر", left.invoke(null, 3600 * s));
        assertEquals("کمتر از یک دقیقه دیگر", left.invoke(null, 60 * s));
        // A minute exactly and a deadline already passed both give the lowest bucket, so negative
        // input needs no special case.
        assertEquals("کمتر از یک دقیقه دیگر", left.invoke(null, -5 * s));
    }
}
