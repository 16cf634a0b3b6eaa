/*
 * Builds the navigation directions for the top menu page fragment's action back to itself. The
 * page number is packed into the argument bundle under the key "page".
 */
package jp.co.telvitia.hiraku.menu.view

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.co.telvitia.hiraku.R

public class TopMenuPageFragmentDirections {
  public data class ActionTopMenuPageFragmentSelf(
    private val page: Int,
  ) : NavDirections {
    override val actionId: Int = R.id.action_topMenuPageFragment_self

    /**
     * A new Bundle is built on every read, so callers never share one instance.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("page", this.page)
        return result
      }
  }

  public companion object {
    public fun actionTopMenuPageFragmentSelf(page: Int): NavDirections =
        ActionTopMenuPageFragmentSelf(page)
  }
}
