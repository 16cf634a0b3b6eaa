/*
 * Category page header state that exposes up to nine grid cells and six dialog cells as fixed
 * properties, padding short lists with placeholder items; entries past those counts are not
 * exposed.
 */
package jp.co.telvitia.hiraku.menu.state

import jp.co.telvitia.tool.common.Text

data class CategoryState(
    val loading: Boolean = true,
    val gridItems: List<CategoryItem> = emptyList(),
    val dialogItems: List<CategoryItem> = emptyList(),
    val error: Text = Text(""),
    override val title: Text = Text("")
) : MenuHeaderState {
    /**
     * No header action is offered, while the home control is always enabled.
     */
    override val action: MenuAction? get() = null
    override val homeEnabled: Boolean get() = true

    /**
     * Slots one to six fall back to a default BLANK item, so short lists leave invisible cells
     * that keep their space.
     */
    val gridItem1: CategoryItem = if (this.gridItems.isNotEmpty()) {
        this.gridItems[0]
    } else {
        CategoryItem()
    }
    val gridItem2: CategoryItem = if (1 < this.gridItems.size) {
        this.gridItems[1]
    } else {
        CategoryItem()
    }
    val gridItem3: CategoryItem = if (2 < this.gridItems.size) {
        this.gridItems[2]
    } else {
        CategoryItem()
    }
    val gridItem4: CategoryItem = if (3 < this.gridItems.size) {
        this.gridItems[3]
    } else {
        CategoryItem()
    }
    val gridItem5: CategoryItem = if (4 < this.gridItems.size) {
        this.gridItems[4]
    } else {
        CategoryItem()
    }
    val gridItem6: CategoryItem = if (5 < this.gridItems.size) {
        this.gridItems[5]
    } else {
        CategoryItem()
    }
    /**
     * Must stay above threeRows and gridItem7 to 9 because initializers run top to bottom; placed
     * lower they would read 0 and false.
     */
    private val gridCount: Int = this.gridItems.size
    val threeRows: Boolean = this.gridCount >= 7
    /**
     * Seven or more items make empty third-row slots BLANK; six or fewer make them NONE, e.g. 7
     * items leave slots 8 and 9 BLANK.
     */
    val gridItem7: CategoryItem = if (6 < this.gridItems.size) {
        this.gridItems[6]
    } else {
        CategoryItem(visible = this.threeRows)
    }
    val gridItem8: CategoryItem = if (7 < this.gridItems.size) {
        this.gridItems[7]
    } else {
        CategoryItem(visible = this.threeRows)
    }
    val gridItem9: CategoryItem = if (8 < this.gridItems.size) {
        this.gridItems[8]
    } else {
        CategoryItem(visible = this.threeRows)
    }
    /**
     * Dialog slots always pad with BLANK, e.g. two items leave slots three to six invisible but
     * space-keeping.
     */
    val dialogItem1: CategoryItem = if (this.dialogItems.isNotEmpty()) {
        this.dialogItems[0]
    } else {
        CategoryItem()
    }
    val dialogItem2: CategoryItem = if (1 < this.dialogItems.size) {
        this.dialogItems[1]
    } else {
        CategoryItem()
    }
    val dialogItem3: CategoryItem = if (2 < this.dialogItems.size) {
        this.dialogItems[2]
    } else {
        CategoryItem()
    }
    val dialogItem4: CategoryItem = if (3 < this.dialogItems.size) {
        this.dialogItems[3]
    } else {
        CategoryItem()
    }
    val dialogItem5: CategoryItem = if (4 < this.dialogItems.size) {
        this.dialogItems[4]
    } else {
        CategoryItem()
    }
    val dialogItem6: CategoryItem = if (5 < this.dialogItems.size) {
        this.dialogItems[5]
    } else {
        CategoryItem()
    }
}
