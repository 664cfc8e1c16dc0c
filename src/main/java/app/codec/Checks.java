/*
 * Rejects negative values with IllegalArgumentException naming the argument and its value; zero
 * passes.
 */
package app.codec;

public final class Checks {
  public static void checkNonNegative(int value, String name) {
    if (value < 0) {
      throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
    }
  }
}
