package app.event;

/**
 * Asks the game detail post list to load again from its first page. Carries no data.
 */
public final class RefreshListEvent {}
