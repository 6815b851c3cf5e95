package app.event;

/**
 * Has no fields, so there is nothing to set or read.
 */
public final class NoticeEvent {}
