package app.event;

/**
 * Asks the screens that subscribe to it to close. Carries no data.
 */
public final class FinishEvent {}
