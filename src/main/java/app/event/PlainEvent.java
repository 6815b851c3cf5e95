package app.event;

/**
 * Holds nothing, so instances cannot be told apart from one another.
 */
public final class PlainEvent {}
