package app.event;

/**
 * Tells the subscribers that an app update check finished. Carries no data.
 */
public final class UpdateCheckEvent {}
