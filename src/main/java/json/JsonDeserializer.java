/*
 * Converts a parsed JSON element into a value of the requested type.
 */
package json;

import java.lang.reflect.Type;

public interface JsonDeserializer<T> {
  T deserialize(JsonElement json, Type type, JsonDeserializationContext ctx);
}
