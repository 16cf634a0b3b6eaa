/*
 * Rebuilds the fragment's navigation arguments from a Bundle, using page 0 when the "page" key is
 * absent.
 */
package jp.co.telvitia.hiraku.menu.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class StampCardFragmentArgs(
        val page: Int = 0
) : NavArgs {
    @Suppress("CanBeVal", "LocalVariableName")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StampCardFragmentArgs {
            bundle.classLoader = StampCardFragmentArgs::class.java.classLoader
            val __page : Int
            // An empty bundle yields page 0, and a bundle holding page 3 yields page 3.
            if (bundle.containsKey("page")) {
                __page = bundle.getInt("page")
            } else {
                __page = 0
            }
            return StampCardFragmentArgs(__page)
        }
    }
}
