/*
 * Holds one shared boxed false value for code that needs a Boolean object rather than a primitive.
 */
package common;

public final class BooleanConstants {
    public static final Boolean FALSE_VALUE = false;
}
