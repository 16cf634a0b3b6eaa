/*
 * JSON null: any two JsonNull objects are equal and hash the same.
 */
package json;

public final class JsonNull extends JsonElement {
  public static final JsonNull INSTANCE = new JsonNull();

  @Deprecated
  public JsonNull() {
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof JsonNull;
  }

  @Override
  public int hashCode() {
    return JsonNull.class.hashCode();
  }
}
