package lib.utils.common;

import java.util.Locale;

/**
 * String formatting that does not depend on the device's locale.
 */
public final class StringUtils2 {

    private StringUtils2() {
    }

    public static String format(String format, Object... args) {
        return String.format(Locale.CHINA, format, args);
    }
}
