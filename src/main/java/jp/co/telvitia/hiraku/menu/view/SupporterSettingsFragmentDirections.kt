/*
 * Provides the single navigation action from supporter settings to contents settings, which
 * carries no arguments.
 */
package jp.co.telvitia.hiraku.menu.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import jp.co.telvitia.hiraku.R

class SupporterSettingsFragmentDirections private constructor() {
  companion object {
    public fun actionSupporterSettingsFragmentToContentsSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_supporterSettingsFragment_to_contentsSettingsFragment)
  }
}
