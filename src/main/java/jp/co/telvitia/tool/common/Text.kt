/*
 * Holds a display string as literal text or as a string resource with optional format arguments,
 * and resolves it only when toString(context) gets a Context. Equality and hashing compare
 * contents, and plus joins values into a TextList.
 */
package jp.co.telvitia.tool.common

import android.content.Context
import jp.co.telvitia.tool.common.report.ErrorReportWorker

class Text : BindingText {
    private val text: String?
    private val resId: Int
    private val formatArgs: Array<out Any>

    /**
     * The order is fixed: a non-null literal wins even if resId is set, resId 0 yields an empty
     * string, and a resource without arguments skips formatting.
     */
    override fun toString(context: Context): String {
        if (text != null) {
            return text
        }
        if (resId == 0) {
            return ""
        }
        if (formatArgs.isEmpty()) {
            return context.getString(resId)
        }
        // If formatting throws, the failure is reported along with the raw resource text. The
        // caller then gets an empty string instead of an exception.
        return runCatching {
            context.getString(resId, *formatArgs)
        }.getOrElse { e ->
            ErrorReportWorker.sendSingle(
                context,
                "TextToString format failed",
                context.getText(resId)
                    .toString(),
                e
            )
            ""
        }
    }

    constructor(text: String?, resId: Int, vararg formatArgs: Any) {
        this.text = text
        this.resId = resId
        this.formatArgs = formatArgs
    }

    constructor(text: String) {
        this.text = text
        this.resId = 0
        this.formatArgs = arrayOf()
    }

    constructor(resId: Int) {
        this.text = null
        this.resId = resId
        this.formatArgs = arrayOf()
    }

    constructor(resId: Int, vararg formatArgs: Any) {
        this.text = null
        this.resId = resId
        this.formatArgs = formatArgs.copyOf()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Text

        if (text != other.text) return false
        if (resId != other.resId) return false
        // contentEquals compares arguments element by element, so Text(id, 1) equals another
        // Text(id, 1) even though the arrays are different objects.
        if (!formatArgs.contentEquals(other.formatArgs)) return false

        return true
    }

    override fun hashCode(): Int {
        // A null text hashes to 0 through Kotlin's nullable hashCode, which keeps this consistent
        // with equals.
        var result = text.hashCode()
        result = 31 * result + resId
        result = 31 * result + formatArgs.contentHashCode()
        return result
    }

    override fun plus(other: BindingText?): BindingText {
        return when (other) {
            is Text -> TextList(listOf(this, other))
            is TextList -> TextList(listOf(this) + other.list)
            null -> this
        }
    }
}
