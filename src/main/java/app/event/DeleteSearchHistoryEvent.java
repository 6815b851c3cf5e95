package app.event;

/**
 * Tells the search screen that its history was deleted. Carries no data.
 */
public final class DeleteSearchHistoryEvent {}
