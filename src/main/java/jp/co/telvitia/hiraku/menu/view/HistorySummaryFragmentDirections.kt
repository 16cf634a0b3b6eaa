/*
 * Provides NavDirections for the two actions that leave the history summary screen; each factory
 * wraps a graph action id in ActionOnlyNavDirections, which carries no arguments.
 */
package jp.co.telvitia.hiraku.menu.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import jp.co.telvitia.hiraku.R

class HistorySummaryFragmentDirections {
    companion object {
        fun actionHistorySummaryFragmentToHistoryCountFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_historySummaryFragment_to_historyCountFragment)

        fun actionHistorySummaryFragmentToHistoryDetailFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_historySummaryFragment_to_historyDetailFragment)
    }
}
