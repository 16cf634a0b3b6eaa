/*
 * Holds a package name, display name and optional icon; an empty package name means no app.
 */
package jp.co.telvitia.hiraku.menu.state

import android.graphics.drawable.Drawable

data class SupporterApp(
    val packageName: String = "",
    val displayName: String = "",
    val icon: Drawable? = null,
) {
    val exists: Boolean
        get() = packageName.isNotEmpty()
}
