package app.event;

/**
 * Carries no data, so every instance is equivalent.
 */
public final class NotifyEvent {}
