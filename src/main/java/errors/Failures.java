/*
 * Throws an IllegalStateException whose message is the given text with the detail appended.
 */
package errors;

public final class Failures {
   public static void fail(String message, Object detail) {
      throw new IllegalStateException(new StringBuilder(message).append(detail).toString());
   }
}
