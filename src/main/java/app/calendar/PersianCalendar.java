/*
 * Converts between Julian day numbers and Persian dates using 2820-year cycles of 1,029,983 days:
 * toJulianDay builds a day count from cycle and year arithmetic, and toPersianDate inverts it to
 * find the year, then calls toJulianDay again to find the month and day.
 */
package app.calendar;

public class PersianCalendar
{
    public static long floorMod(double x, double y)
    {
        // Floor-based modulo, so a negative x still gives a non-negative result for positive y:
        // floorMod(-1, 2820) = -1 - 2820 * (-1) = 2819.
        return (long) (x - y * Math.floor(x / y));
    }

    // Returns the Persian date packed as (year << 16) | (month << 8) | day, month zero-based
    public static long toPersianDate(long jdn)
    {
        long r = toJulianDay(475, 0, 1);
        long depoch = jdn - r;
        long cycle = floorMod(depoch, 1029983);

        // The cycle's last day takes year 2820 directly instead of the formula.
        final long cyear =
                (cycle != 1029982)
                        ? (long) Math.floor((2816.0 * cycle + 1_031_337.0) / 1_028_522.0)
                        : 2820;
        long ycycle = cyear + 474 + 2820 * (long) Math.floor(depoch / 1_029_983.0);
        long aux1 = jdn + 1;
        long aux2 = toJulianDay(ycycle, 0, 1);
        long doy = aux1 - aux2;

        // Example: doy 187 gives ceil(181 / 30) - 1 = 6.
        int m =
                (int) (Math.ceil((doy > 186 ? doy - 6 : doy) / (doy > 186 ? 30.0 : 31.0)) - 1);
        int d = (int) (jdn - (toJulianDay(ycycle, m, 1) - 1));

        long r0 = ycycle;
        long m0 = m;
        long d0 = d;
        long res = r0 << 16;
        res = res | (m0 << 8);
        res = res | d0;
        return res;

    }

    // Julian day number of a Persian date, month zero-based
    public static long toJulianDay(long year, int month, int day)
    {

        long r = year;
        long r0 = 365 * (floorMod(r - 474, 2820.0) + 474 - 1);
        long r1 = (long) Math.floor((682 * (floorMod(r - 474, 2820.0) + 474) - 110) / 2816.0);
        long r2 = (long) Math.floor((r - 474) / 2820.0);
        long r3 = r2 * 1_029_983;

        // Months 0 to 5 add 31 days each, and later months add 30 each plus 6; both forms give 186
        // at month 6.
        return 1948320 + r0 + r1 + r3 + (day + ((month < 7) ? month * 31 : month * 30 + 6));
    }

}
