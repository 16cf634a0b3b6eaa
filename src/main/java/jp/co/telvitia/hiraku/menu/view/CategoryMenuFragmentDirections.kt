/*
 * Builds the navigation action from the category menu to the content menu, carrying categoryCode
 * and backEnabled as Bundle arguments.
 */
package jp.co.telvitia.hiraku.menu.view

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.co.telvitia.hiraku.R

internal class CategoryMenuFragmentDirections {
  public data class ActionCategoryMenuFragmentToContentMenuFragment(
    public val categoryCode: String,
    public val backEnabled: Boolean
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_categoryMenuFragment_to_contentMenuFragment

    public override val arguments: Bundle
      get() {
        // A new Bundle is built on every read of arguments.
        val result = Bundle()
        result.putString("categoryCode", this.categoryCode)
        result.putBoolean("backEnabled", this.backEnabled)
        return result
      }
  }

  public companion object {
    /**
     * backEnabled defaults to true, so a caller passing only a category code gets true.
     */
    public fun actionCategoryMenuFragmentToContentMenuFragment(categoryCode: String,
        backEnabled: Boolean = true): NavDirections =
        ActionCategoryMenuFragmentToContentMenuFragment(categoryCode, backEnabled)
  }
}
