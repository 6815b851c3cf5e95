package app.event;

/**
 * Empty marker whose instances carry no data.
 */
public final class PingEvent {}
