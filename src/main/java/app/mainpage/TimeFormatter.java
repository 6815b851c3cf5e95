/*
 * Turns epoch milliseconds into local date text or a same-day check; both use the device's default
 * time zone, so results follow that zone.
 */
package app.mainpage;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Formats times given in milliseconds, in the device's time zone.
 */
public final class TimeFormatter {

    private TimeFormatter() {
    }

    /** For example "2024-03-05 14:07". */
    public static String format(long timeMs) {
        // A new formatter on every call means no instance is shared between threads.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(timeMs));
    }

    public static boolean isSameDay(long firstMs, long secondMs) {
        Calendar first = Calendar.getInstance();
        first.setTimeInMillis(firstMs);
        Calendar second = Calendar.getInstance();
        second.setTimeInMillis(secondMs);
        // Year plus day-of-year names one calendar day; comparing DAY_OF_YEAR alone would match
        // the same date in different years.
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }
}
