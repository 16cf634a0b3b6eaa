/*
 * Throws an IllegalStateException whose message is the given text followed by the detail.
 */
package json;

public final class Preconditions {
  public static void fail(String message, Object detail) {
    throw new IllegalStateException(message + detail);
  }
}
