/*
 * One shared instance writes each map entry to SPCenter as an int, so {camera: true} becomes
 * settings_camera = 1. Keys absent from the map keep whatever value is already stored.
 */
package app.sync;

import java.util.Map;

import app.storage.SPCenter;

/**
 * Keeps the stored settings in step with the current ones: update writes each setting to SPCenter
 * under KEY_PREFIX + its name (1 granted, 0 not).
 */
public final class SettingsSync {

    public static final String KEY_PREFIX = "settings_";

    private static final SettingsSync INSTANCE = new SettingsSync();

    private SettingsSync() {
    }

    public static SettingsSync getInstance() {
        return INSTANCE;
    }

    public void update(Map<String, Boolean> settings) {
        for (Map.Entry<String, Boolean> setting : settings.entrySet()) {
            SPCenter.putInt(KEY_PREFIX + setting.getKey(), setting.getValue() ? 1 : 0);
        }
    }
}
