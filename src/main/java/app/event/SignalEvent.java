package app.event;

/**
 * Has no fields; the class itself is the whole payload.
 */
public final class SignalEvent {}
