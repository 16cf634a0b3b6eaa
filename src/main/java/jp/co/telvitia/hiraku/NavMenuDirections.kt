/*
 * Gives a NavDirections for action_global_topMenuFragment that carries no arguments.
 */
package jp.co.telvitia.hiraku

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class NavMenuDirections {
    companion object {
        fun actionGlobalTopMenuFragment() : NavDirections
        {
            return ActionOnlyNavDirections(R.id.action_global_topMenuFragment);
        }
    }
}
