/*
 * Decodes Base64 written with Android's default flags and reads the bytes as UTF-8; malformed
 * input makes Base64.decode throw.
 */
package app.pay.sdk.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public final class Base64Util {
    private Base64Util() {
    }

    /** Decodes Base64 text to a UTF-8 string. */
    public static String decode(String text) {
        return new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
