package app.event;

/**
 * Tells the recycle screens that an account recycle operation happened. Carries no data.
 */
public final class RecycleOperationEvent {}
