/*
 * Formats fen amounts as yuan text with a chosen number of decimal places.
 */
package app.mainpage;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Formats money amounts.
 */
public final class NumberUtils {

    private NumberUtils() {
    }

    /** An amount in fen as yuan with the given decimal places: 1234 with 2 gives "12.34". */
    public static String formatAmount(long amountFen, int decimalPlaces) {
        // valueOf(1234, 2) is 12.34; with one place it rounds half up to "12.3".
        return BigDecimal.valueOf(amountFen, 2).setScale(decimalPlaces, RoundingMode.HALF_UP).toPlainString();
    }
}
