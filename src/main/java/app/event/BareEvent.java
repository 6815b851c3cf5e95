package app.event;

/**
 * Has no fields, so there is no state to reset.
 */
public final class BareEvent {}
