/*
 * Formats strings with one fixed locale, so numbers and separators come out the same on every
 * device.
 */
package lib.utils.common;

import java.util.Locale;

/**
 * String formatting that does not depend on the device's locale.
 */
public final class FixedLocaleFormat {

    private FixedLocaleFormat() {
    }

    public static String format(String format, Object... args) {
        return String.format(Locale.CHINA, format, args);
    }
}
