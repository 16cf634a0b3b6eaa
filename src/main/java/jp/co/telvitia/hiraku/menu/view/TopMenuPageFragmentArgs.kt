/*
 * Holds the navigation arguments for TopMenuPageFragment. fromBundle reads the "page" int and
 * falls back to 0 when the key is absent.
 */
package jp.co.telvitia.hiraku.menu.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class TopMenuPageFragmentArgs(
            val page: Int = 0
    ) : NavArgs {
        companion object {
            @JvmStatic
            fun fromBundle(bundle: Bundle): TopMenuPageFragmentArgs {
                // Sets the class loader on the bundle before any value is read from it.
                bundle.classLoader = TopMenuPageFragmentArgs::class.java.classLoader
                val __page : Int
                // A missing key gives 0, the same as the constructor default.
                if (bundle.containsKey("page")) {
                    __page = bundle.getInt("page")
                } else {
                    __page = 0
                }
                return TopMenuPageFragmentArgs(__page)
            }
        }
    }
