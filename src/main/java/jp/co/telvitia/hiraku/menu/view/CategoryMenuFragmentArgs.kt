/*
 * Holds the category menu's three navigation arguments and rebuilds them from a Bundle. fromBundle
 * checks the keys in order: categoryCode, then includeAll, then forceGrouping. It throws
 * IllegalStateException at the first key that is absent.
 */
package jp.co.telvitia.hiraku.menu.view

import android.os.Bundle
import androidx.navigation.NavArgs

public data class CategoryMenuFragmentArgs(
  public val categoryCode: String,
  public val includeAll: Boolean,
  public val forceGrouping: Boolean
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): CategoryMenuFragmentArgs {
      // The bundle's class loader is set to this class's loader before any value is read.
      bundle.classLoader = CategoryMenuFragmentArgs::class.java.classLoader
      // Each missing or null argument throws, so all three vals count as assigned at the
      // constructor.
      val __categoryCode : String?
      if (bundle.containsKey("categoryCode")) {
        __categoryCode = bundle.getString("categoryCode")
        if (__categoryCode == null) {
          throw IllegalStateException("Argument \"categoryCode\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalStateException("Required argument \"categoryCode\" is missing and does not have an android:defaultValue")
      }
      // A present boolean key is accepted as stored, so for the two flags only a missing key is an
      // error.
      val __includeAll : Boolean
      if (bundle.containsKey("includeAll")) {
        __includeAll = bundle.getBoolean("includeAll")
      } else {
        throw IllegalStateException("Required argument \"includeAll\" is missing and does not have an android:defaultValue")
      }
      val __forceGrouping : Boolean
      if (bundle.containsKey("forceGrouping")) {
        __forceGrouping = bundle.getBoolean("forceGrouping")
      } else {
        throw IllegalStateException("Required argument \"forceGrouping\" is missing and does not have an android:defaultValue")
      }
      return CategoryMenuFragmentArgs(__categoryCode, __includeAll, __forceGrouping)
    }
  }
}
