/*
 * Empty final class whose instances have no state of their own.
 */
package app.codec2;

public final class EmptyState {}
