package app.event;

/**
 * Tells the recycle screens that a recycle operation changed its state. Carries no data.
 */
public final class RecycleOperationStateEvent {}
