package app.event;

/**
 * Asks the screens that show the user's data to load it again. Carries no data.
 */
public final class RefreshUserDataEvent {}
