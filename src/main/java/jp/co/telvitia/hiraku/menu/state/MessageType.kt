/*
 * Maps message file extensions to message kinds, each with drawable and string resource ids for
 * its list icon and display button. fromExtension scans the entries in declaration order and
 * returns null when none matches.
 */
package jp.co.telvitia.hiraku.menu.state

import jp.co.telvitia.hiraku.R

enum class MessageType(
    val extension: String,
    val typeIcon: Int,
    val displayButtonText: Int
) {
    /**
     * Reuses Movie's resources. Its empty extension makes fromExtension("") return None, not null.
     * Matching is exact, so ".MSG" returns null.
     */
    None(
        extension = "",
        typeIcon = R.drawable.message_icon_movie_layered,
        displayButtonText = R.string.message_list_display_movie
    ),
    Movie(
        extension = ".msg",
        typeIcon = R.drawable.message_icon_movie_layered,
        displayButtonText = R.string.message_list_display_movie
    ),
    Photo(
        extension = ".img",
        typeIcon = R.drawable.message_icon_photo_layered,
        displayButtonText = R.string.message_list_display_photo
    );

    companion object {
        fun fromExtension(extension: String): MessageType? {
            return entries.firstOrNull { it.extension == extension }
        }
    }
}
