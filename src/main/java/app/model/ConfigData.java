package app.model;

/**
 * The payload type of app.event.ConfigHolder. Nothing reads one: the event that carries it tells
 * the recycle-records screen that an account was recycled, and is posted without a payload.
 */
public final class ConfigData {
}
