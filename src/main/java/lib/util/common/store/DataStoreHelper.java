/*
 * Reads and writes string preferences through SPCenter, with an empty-string default.
 */
package lib.util.common.store;

import app.storage.SPCenter;

/** Small string values kept across starts, in the app's preferences (SPCenter). */
public final class DataStoreHelper {
    private DataStoreHelper() {
    }

    /** "" when the key was never stored. */
    public static String get(String key) {
        return SPCenter.getString(key, "");
    }

    public static void put(String key, String value) {
        // Stores whatever value it is given, so a stored "" cannot be told apart from a key never
        // stored.
        SPCenter.putString(key, value);
    }
}
