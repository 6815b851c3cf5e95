package app.event;

/**
 * Carries an empty payload, and construction needs no arguments.
 */
public final class SimpleEvent {}
