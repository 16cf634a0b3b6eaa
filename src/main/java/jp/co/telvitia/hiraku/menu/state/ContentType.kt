/*
 * Gives each content kind a menu icon; HEADER and ALBUM reuse the video drawable, and ContentItem
 * hides HEADER's icon.
 */
package jp.co.telvitia.hiraku.menu.state

import jp.co.telvitia.hiraku.R

enum class ContentType(val icon: Int) {
    HEADER(R.drawable.menu_content_video),
    VIDEO(R.drawable.menu_content_video),
    DOCUMENT(R.drawable.menu_content_book),
    STREAMING(R.drawable.menu_content_streaming),
    EXAM(R.drawable.menu_content_exam),
    ALBUM(R.drawable.menu_content_video),
}
