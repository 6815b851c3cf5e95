package app.event;

/**
 * Tells the message screens that all like messages were marked read. Carries no data.
 */
public final class MarkAllLikeMsgReadEvent {}
