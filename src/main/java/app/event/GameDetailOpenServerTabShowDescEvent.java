package app.event;

/**
 * Asks the game detail page to show the open-server tab's description. Carries no data.
 */
public final class GameDetailOpenServerTabShowDescEvent {}
