package app.event;

/**
 * Stores nothing, so instances have no state to read.
 */
public final class FlagEvent {}
