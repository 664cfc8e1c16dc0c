/*
 * Final class with no fields; an instance carries no data of its own.
 */
package app.codec2;

public final class EmptyPayload {}
