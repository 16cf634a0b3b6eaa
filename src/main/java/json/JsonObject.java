/*
 * Holds named JSON members in a LinkedTreeMap, with equality and hash taken from that map.
 */
package json;

import internal.LinkedTreeMap;

import java.util.Map;
import java.util.Set;

public final class JsonObject extends JsonElement {
  public final LinkedTreeMap<String, JsonElement> members;

  public JsonObject() {
    this.members = new LinkedTreeMap(false);
  }

  @Override
  public boolean equals(Object obj) {
    return obj == this || obj instanceof JsonObject && ((JsonObject) obj).members.equals(this.members);
  }

  @Override
  public int hashCode() {
    return this.members.hashCode();
  }

  /**
   * A null value is stored as JsonNull.INSTANCE, so it comes back from entrySet as that instance.
   */
  public void add(String property, JsonElement value) {
    this.members.put(property, value == null ? JsonNull.INSTANCE : value);
  }

  public Set<Map.Entry<String, JsonElement>> entrySet() {
    return this.members.entrySet();
  }
}
