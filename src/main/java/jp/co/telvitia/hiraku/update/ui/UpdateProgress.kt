/*
 * Builds the text of an update progress line from a string resource, an optional bracketed count
 * and an optional trailing target text.
 */
package jp.co.telvitia.hiraku.update.ui

import jp.co.telvitia.tool.common.BindingText
import jp.co.telvitia.tool.common.Text

data class UpdateProgress(
    private val resId: Int,
    val current: Int = 0,
    val max: Int = 0,
    private val target: BindingText? = null,
    private val textCurrent: Int = 0,
    private val textMax: Int = 0,
    private val displayPercent: Boolean = false
) {

  private val progressMessage: String
    get() = if (displayProgress) {
      buildString {
        if (textMax > 0) {
          append(" (")
          append(textCurrent)
          append('/')
          append(textMax)
          append(')')
        } else if (displayPercent) {
          append(" (")
          // This is integer division, so current 3 of max 8 shows " (37%)". displayProgress
          // guarantees that max is at least 2 here.
          append(current * 100 / max)
          append("%)")
        } else {
          append(" (")
          append(current)
          append('/')
          append(max)
          append(')')
        }
      }
    } else ""

  val displayProgress: Boolean
    get() = max >= 2 && textMax != 1

  val displayMessage: BindingText
    get() = Text(resId, progressMessage).plus(target)
}
