/*
 * Builds the navigation actions that leave the top menu. Destinations that need no data get a
 * plain ActionOnlyNavDirections. The content menu and category menu get private data classes whose
 * arguments getter fills a Bundle under the key names the destinations read back. Callers reach
 * these only through the companion factories, which return the NavDirections interface.
 */
package jp.co.telvitia.hiraku.menu.view

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import jp.co.telvitia.hiraku.R

class TopMenuFragmentDirections private constructor() {
  private data class ActionTopMenuFragmentToContentMenuFragment(
    public val categoryCode: String,
    public val backEnabled: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_topMenuFragment_to_contentMenuFragment

    /**
     * A fresh Bundle is built on every read, so a caller changing one returned Bundle does not
     * affect later reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // backEnabled is always written, even at its default of false, so the destination always
        // receives an explicit value.
        result.putBoolean("backEnabled", this.backEnabled)
        result.putString("categoryCode", this.categoryCode)
        return result
      }
  }

  private data class ActionTopMenuFragmentToCategoryMenuFragment(
    public val categoryCode: String,
    public val includeAll: Boolean,
    public val forceGrouping: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_topMenuFragment_to_categoryMenuFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // None of the three values has a default here, so every call site must choose includeAll
        // and forceGrouping itself.
        result.putString("categoryCode", this.categoryCode)
        result.putBoolean("includeAll", this.includeAll)
        result.putBoolean("forceGrouping", this.forceGrouping)
        return result
      }
  }

  companion object {
    public fun actionTopMenuFragmentToOshogyoMenuFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_topMenuFragment_to_oshogyoMenuFragment)

    public fun actionTopMenuFragmentToSupporterSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_topMenuFragment_to_supporterSettingsFragment)

    public fun actionTopMenuFragmentToUserSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_topMenuFragment_to_userSettingsFragment)

    public fun actionTopMenuFragmentToHistorySummaryFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_topMenuFragment_to_historySummaryFragment)

    public fun actionTopMenuFragmentToOtsutomeMenuFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_topMenuFragment_to_otsutomeMenuFragment)

    public fun actionTopMenuFragmentToMessageListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_topMenuFragment_to_messageListFragment)

    /**
     * Example: calling this with categoryCode "A" alone gives a Bundle holding categoryCode "A"
     * and backEnabled false.
     */
    public fun actionTopMenuFragmentToContentMenuFragment(
      categoryCode: String,
      backEnabled: Boolean = false
    ): NavDirections = ActionTopMenuFragmentToContentMenuFragment(categoryCode, backEnabled)

    public fun actionTopMenuFragmentToCategoryMenuFragment(
      categoryCode: String,
      includeAll: Boolean,
      forceGrouping: Boolean
    ): NavDirections = ActionTopMenuFragmentToCategoryMenuFragment(categoryCode, includeAll, forceGrouping)
  }
}
