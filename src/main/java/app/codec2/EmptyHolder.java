/*
 * Final class with no state or behavior beyond what it inherits from Object.
 */
package app.codec2;

public final class EmptyHolder {}
