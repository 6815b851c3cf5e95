package app.event;

/**
 * Has no fields, so only the class identity carries meaning.
 */
public final class BlankEvent {}
