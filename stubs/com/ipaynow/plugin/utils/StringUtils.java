package com.ipaynow.plugin.utils;

/**
 * Stand-in for the ipaynow plugin's string helper.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEquals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
