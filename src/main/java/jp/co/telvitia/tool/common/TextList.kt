/*
 * Resolves a list of Text values and joins them with no separator. plus flattens another TextList
 * into the list so nesting never builds up, and adding null returns the same instance.
 */
package jp.co.telvitia.tool.common

import android.content.Context

class TextList(val list: List<Text>) : BindingText {
    override fun toString(context: Context): String {
        return list.joinToString(separator = "") { it.toString(context) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TextList

        if (list != other.list) return false

        return true
    }

    override fun hashCode(): Int {
        return list.hashCode()
    }

    override fun plus(other: BindingText?): TextList {
        return when (other) {
            is Text -> TextList(list + other)
            is TextList -> TextList(list + other.list)
            null -> this
        }
    }
}
