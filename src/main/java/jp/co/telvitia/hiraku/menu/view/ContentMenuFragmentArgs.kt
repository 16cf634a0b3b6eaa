/*
 * Holds the two navigation arguments for ContentMenuFragment and rebuilds them from a Bundle.
 * categoryCode must be present and non-null, while backEnabled falls back to false. Both fields
 * take part in equality, hashing and the text form, so two instances built from the same arguments
 * compare equal.
 */
package jp.co.telvitia.hiraku.menu.view

import android.os.Bundle
import androidx.navigation.NavArgs

class ContentMenuFragmentArgs(
    val categoryCode: String,
    val backEnabled: Boolean
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ContentMenuFragmentArgs {
            // Set before anything is read from the bundle.
            bundle.classLoader = ContentMenuFragmentArgs::class.java.classLoader
            val categoryCode: String?
            if (bundle.containsKey("categoryCode")) {
                categoryCode = bundle.getString("categoryCode")
                // A key that is present but maps to null is rejected separately from a missing
                // key.
                if (categoryCode == null) {
                    throw IllegalArgumentException("Argument \"categoryCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"categoryCode\" is missing and does not have an android:defaultValue")
            }
            val backEnabled: Boolean = if (bundle.containsKey("backEnabled")) {
                bundle.getBoolean("backEnabled")
            } else {
                // An absent key gives false, matching a back button disabled by default.
                false
            }
            return ContentMenuFragmentArgs(categoryCode, backEnabled)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContentMenuFragmentArgs) return false
        if (categoryCode != other.categoryCode) return false
        if (backEnabled != other.backEnabled) return false
        return true
    }

    override fun hashCode(): Int {
        var result = categoryCode.hashCode()
        // For example, with categoryCode hash h and backEnabled true, the result is 31·h + 1231;
        // false adds 1237 instead.
        result = 31 * result + backEnabled.hashCode()
        return result
    }

    override fun toString(): String {
        return "ContentMenuFragmentArgs(categoryCode=$categoryCode, backEnabled=$backEnabled)"
    }
}
