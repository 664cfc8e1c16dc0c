/*
 * Throws NullPointerException naming the index of the first null among the first count array
 * elements.
 */
package app.codec;

public final class Arrays2 {
  public static void checkNoNulls(int count, Object[] elements) {
    for (int i = 0; i < count; i++) {
      if (elements[i] == null) {
        throw new NullPointerException(android.support.v4.media.a_2.c("at index ", i));
      }
    }
  }
}
