/*
 * Delegates a property to the app's default SharedPreferences, with caller-supplied lambdas
 * choosing the key and the value type.
 */
package jp.co.telvitia.tool.common

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SharedPreferenceProperty<T : Any?>(
    private val context: () -> Context,
    private val readValue: (SharedPreferences) -> T,
    private val writeValue: (SharedPreferences.Editor, T) -> Unit
) : ReadWriteProperty<Any, T> {
    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        // The preferences are fetched through the context lambda on each access rather than held
        // in a field.
        val pref = PreferenceManager.getDefaultSharedPreferences(context())
        return readValue(pref)
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        val pref = PreferenceManager.getDefaultSharedPreferences(context())
        // apply commits in memory at once and writes to disk asynchronously, so a following
        // getValue already sees the new value.
        pref.edit().also {
            writeValue(it, value)
        }.apply()
    }
}
