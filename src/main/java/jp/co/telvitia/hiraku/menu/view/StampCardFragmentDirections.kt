/*
 * Builds the navigation action with id action_stampCardFragment_self, carrying a page number in
 * its arguments Bundle.
 */
package jp.co.telvitia.hiraku.menu.view

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.co.telvitia.hiraku.R

class StampCardFragmentDirections {
    data class ActionStampCardFragmentSelf(
            val page: Int
    ) : NavDirections {
        override val actionId: Int = R.id.action_stampCardFragment_self

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // This key must match the one StampCardFragmentArgs.fromBundle reads, so page 2
                // here arrives as args.page 2.
                result.putInt("page", this.page)
                return result
            }
    }

    companion object {
        fun actionStampCardFragmentSelf(page: Int): NavDirections = ActionStampCardFragmentSelf(page)
    }
}
