package app.event;

/**
 * Tells the post sort title that its popup window was dismissed. Carries no data.
 */
public final class PopupWindowDismissEvent {}
