/*
 * Describes one history entry, either content or exam. Its type, completion count and last-access
 * flag become the open label and progress text that a list row shows. Equality, hashing and
 * toString are written by hand and cover every constructor value, including the private
 * hasLastAccess.
 */
package jp.co.telvitia.hiraku.menu.state

import androidx.annotation.StringRes
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.tool.common.Text

class HistoryCountItem(
    val type: HistoryItemType,
    val code: String,
    val categoryCode: String,
    val displayName: String,
    val rate: Int,
    val completeCount: Int,
    private val hasLastAccess: Boolean,
    val lastAccessText: Text,
) {

    /**
     * True only for an item never completed but accessed before, for example completeCount 0 with
     * hasLastAccess true.
     */
    val inProgress: Boolean get() = completeCount == 0 && hasLastAccess

    @StringRes
    fun getOpenText(): Int {
        return when (type) {
            HistoryItemType.Content -> R.string.history_play_content
            HistoryItemType.Exam -> R.string.history_open_exam
        }
    }

    fun getRateText(): Text? {
        return when (type) {
            // Completion wins over progress: completeCount 3 yields the complete text with 3 even
            // when hasLastAccess is set, and neither case gives null.
            HistoryItemType.Content -> when {
                completeCount > 0 -> Text(R.string.history_count_rate_complete, completeCount)
                hasLastAccess -> Text(R.string.history_count_rate_progress, rate)
                else -> null
            }
            // Exams ignore completeCount and show the rate only once they have been accessed.
            HistoryItemType.Exam -> when {
                hasLastAccess -> Text(R.string.history_count_rate_exam, rate)
                else -> null
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HistoryCountItem) return false

        if (type != other.type) return false
        if (code != other.code) return false
        if (categoryCode != other.categoryCode) return false
        if (displayName != other.displayName) return false
        if (rate != other.rate) return false
        if (completeCount != other.completeCount) return false
        if (hasLastAccess != other.hasLastAccess) return false
        if (lastAccessText != other.lastAccessText) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the fields in the same order that equals compares them, multiplying by 31 at each
        // step.
        var result = type.hashCode()
        result = 31 * result + code.hashCode()
        result = 31 * result + categoryCode.hashCode()
        result = 31 * result + displayName.hashCode()
        result = 31 * result + rate
        result = 31 * result + completeCount
        result = 31 * result + hasLastAccess.hashCode()
        result = 31 * result + lastAccessText.hashCode()
        return result
    }

    override fun toString(): String {
        return "HistoryCountItem(type=$type, code=$code, categoryCode=$categoryCode, displayName=$displayName, " +
            "rate=$rate, completeCount=$completeCount, hasLastAccess=$hasLastAccess, lastAccessText=$lastAccessText)"
    }

}
