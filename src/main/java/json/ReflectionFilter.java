/*
 * Classifies a class with one of four FilterResult values.
 */
package json;

public interface ReflectionFilter {
  FilterResult check(Class<?> clazz);
  public static enum FilterResult {
    ALLOW,
    INDECISIVE,
    BLOCK_INACCESSIBLE,
    BLOCK_ALL;

    private FilterResult() {
    }
  }
}
