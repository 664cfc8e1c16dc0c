/*
 * Empty final class with no declared fields, constructors or methods.
 */
package app.codec2;

public final class EventPayloadA7 {}
