/*
 * Immutable trophy entry whose fields all have defaults, so TrophyItem() works as a blank
 * placeholder.
 */
package jp.co.telvitia.hiraku.trophy

data class TrophyItem(
    val id: Int = 0,
    val name: String = "",
    val categoryName: String = "",
    val description: String = "",
    val imagePath: String = "",
    val selected: Boolean = false
) {

    val exists: Boolean get() = name.isNotEmpty()

    /**
     * Identity uses the id alone and ignores every other field.
     */
    fun sameTo(other: TrophyItem): Boolean {
        return id == other.id
    }
}
