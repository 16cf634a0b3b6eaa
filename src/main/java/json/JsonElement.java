/*
 * Base of the JSON tree types, offering type tests by instanceof, checked downcasts and rendering
 * to JSON text.
 */
package json;

import internal.Streams;

import java.io.IOException;

import stream.JsonWriter;

public abstract class JsonElement extends Object {
  @Deprecated
  public JsonElement() {
  }

  public JsonArray getAsJsonArray() {
    if (isJsonArray()) {
      return (JsonArray) this;
    }
    // Preconditions.fail throws an IllegalStateException that appends this element's JSON text, so
    // the return below is never reached.
    Preconditions.fail("Not a JSON Array: ", this);
    return null;
  }

  public JsonObject getAsJsonObject() {
    if (isJsonObject()) {
      return (JsonObject) this;
    }
    Preconditions.fail("Not a JSON Object: ", this);
    return null;
  }

  public JsonPrimitive getAsJsonPrimitive() {
    if (isJsonPrimitive()) {
      return (JsonPrimitive) this;
    }
    Preconditions.fail("Not a JSON Primitive: ", this);
    return null;
  }

  public boolean isJsonArray() {
    return this instanceof JsonArray;
  }

  public boolean isJsonNull() {
    return this instanceof JsonNull;
  }

  public boolean isJsonObject() {
    return this instanceof JsonObject;
  }

  public boolean isJsonPrimitive() {
    return this instanceof JsonPrimitive;
  }

  @Override
  public String toString() {
    // Renders leniently into a StringBuilder through Streams, and any IOException is rethrown as
    // an AssertionError.
    try {
      StringBuilder stringBuilder = new StringBuilder();
      JsonWriter jsonWriter = new JsonWriter(Streams.writerForAppendable(stringBuilder));
      jsonWriter.setStrictness(Strictness.LENIENT);
      Streams.write(this, jsonWriter);
      return stringBuilder.toString();
    } catch (IOException unexpected) {
      throw new AssertionError(unexpected);
    }
  }
}
