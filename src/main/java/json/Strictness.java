/*
 * Three strictness levels; JsonElement.toString uses LENIENT.
 */
package json;

public enum Strictness {
  LENIENT,
  LEGACY_STRICT,
  STRICT;
  private Strictness() {
  }
}
