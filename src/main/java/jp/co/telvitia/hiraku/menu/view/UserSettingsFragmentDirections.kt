/*
 * Supplies navigation directions without arguments from the user settings screen to the advanced
 * settings and clock screens. Each direction wraps only its action id.
 */
package jp.co.telvitia.hiraku.menu.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import jp.co.telvitia.hiraku.R

public class UserSettingsFragmentDirections {
  public companion object {
    public fun actionUserSettingsFragmentToAdvancedSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_userSettingsFragment_to_advancedSettingsFragment)

    public fun actionUserSettingsFragmentToClockFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_userSettingsFragment_to_clockFragment)
  }
}
