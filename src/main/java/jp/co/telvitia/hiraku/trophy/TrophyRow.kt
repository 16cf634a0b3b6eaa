/*
 * One grid row of trophies, grown with plus until full reports three or more items.
 */
package jp.co.telvitia.hiraku.trophy

data class TrophyRow(val items: List<TrophyItem> = emptyList()) : TrophyListItem {
    /**
     * Computed on first read and then cached for this instance.
     */
    val selected: Boolean by lazy { items.any { it.selected } }

    val categoryName get() = item1.categoryName

    val exists get() = items.isNotEmpty()

    operator fun plus(item: TrophyItem): TrophyRow {
        return copy(items = items + item)
    }

    operator fun contains(item: TrophyItem): Boolean {
        for (i in items) {
            if (i.sameTo(item)) return true
        }
        return false
    }

    val full: Boolean get() = items.size >= 3

    val item1 get() = items.getOrElse(0) { TrophyItem() }
    val item2 get() = items.getOrElse(1) { TrophyItem() }
    val item3 get() = items.getOrElse(2) { TrophyItem() }

    /**
     * A row keeps its identity while its first item's id stays the same. For example, [id 5] and
     * [id 5, id 7] match, so DiffUtil rebinds the row instead of replacing it.
     */
    override fun sameTo(other: TrophyListItem): Boolean {
        return other is TrophyRow && item1.sameTo(other.item1)
    }
}
