/*
 * Contract for objects whose display string needs an Android Context.
 */
package jp.co.telvitia.tool.common

import android.content.Context

interface ToStringWithContext {
    fun toString(context: Context): String
}
