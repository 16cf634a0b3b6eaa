/*
 * Throws an AssertionError whose message is the text followed by both objects.
 */
package asserts;

public final class Asserts {
  public static void fail(String message, Object first, Object second) {
    throw new AssertionError(message + first + second);
  }
}
