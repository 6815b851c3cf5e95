/*
 * Empty class with no fields or methods beyond Object's.
 */
package app.event;

public final class TriggerEvent {}
