package app.event;

/**
 * Has no fields, so instances differ only by type, never by state.
 */
public final class MarkerEvent {}
