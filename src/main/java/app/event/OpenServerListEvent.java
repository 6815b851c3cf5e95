package app.event;

/**
 * Asks for the full open-server list of a game to be shown. Carries no data.
 */
public final class OpenServerListEvent {}
