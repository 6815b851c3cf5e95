package app.event;

/**
 * The user's game accounts changed (a game account was bound): the recycle screen loads its list
 * again. Carries no data.
 */
public final class RecycleOperationStateEvent {}
