package app.mainpage;

import java.util.Calendar;

/**
 * Date and time helpers.
 */
public final class TimeFormatter {

    /** Whether both times fall on the same calendar day in the device's time zone. */
    public static boolean isSameDay(long firstMs, long secondMs) {
        Calendar first = Calendar.getInstance();
        first.setTimeInMillis(firstMs);
        Calendar second = Calendar.getInstance();
        second.setTimeInMillis(secondMs);
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }
}
