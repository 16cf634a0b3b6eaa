/*
 * Parses a JSON object of per-name hash entries with Gson and exposes it as a read-only map,
 * passing every Map call to the parsed map.
 */
package jp.co.telvitia.hiraku.update

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import java.io.InputStream

class HashValues(
  private val map: Map<String, HashValues.HashEntry>
) : Map<String, HashValues.HashEntry> by map {

  @Suppress("PropertyName")
  class HashEntry {
    var hash: String? = null
      private set
  }

  companion object {

    fun load(inputStream: InputStream): HashValues {
      inputStream.bufferedReader().use {
        return load(JsonReader(it))
      }
    }

    private fun load(jsonReader: JsonReader): HashValues {
      // The TypeToken keeps the generic Map<String, HashEntry> type, so Gson builds HashEntry
      // objects rather than plain maps.
      val mapType = object : TypeToken<Map<String, HashEntry>>() {}.type
      val map = Gson().fromJson<Map<String, HashEntry>>(jsonReader, mapType)
      return HashValues(map)
    }
  }
}
