/*
 * Mutable holder for one ConfigData reference, which is null until set.
 */
package app.event;

import app.model.ConfigData;

public final class ConfigHolder {
    public ConfigData config;

    public final ConfigData getConfig() { return config; }

    public final void setConfig(ConfigData value) { config = value; }
}
