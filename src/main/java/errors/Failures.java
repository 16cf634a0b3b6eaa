package errors;

public final class Failures {
   /**
    * Always throws IllegalStateException with message and detail joined.
    */
   public static void fail(String message, Object detail) {
      StringBuilder stringBuilder = new StringBuilder(message);
      throw new IllegalStateException(stringBuilder.append(detail).toString());
   }
}
