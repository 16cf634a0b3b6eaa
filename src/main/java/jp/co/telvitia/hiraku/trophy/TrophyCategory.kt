package jp.co.telvitia.hiraku.trophy

/**
 * Header row naming the category of the trophy rows below it.
 */
data class TrophyCategory(val name: String) : TrophyListItem {
    override fun sameTo(other: TrophyListItem): Boolean {
        return other is TrophyCategory && name == other.name
    }
}
