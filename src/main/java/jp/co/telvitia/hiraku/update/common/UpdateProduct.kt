package jp.co.telvitia.hiraku.update.common

import jp.co.telvitia.hiraku.update.ui.UpdateListItemState

data class UpdateProduct(
    val shelfId: Int,
    val productName: String,
    val price: Int,
    val items: List<TabletFile>,
    val checked: Boolean,
) {
    // Latest only when every item is already up to date
    val state: UpdateListItemState = when {
        // An empty items list also yields Latest, because all() is true when there are no
        // elements.
        items.all { it.state is UpdateListItemState.Latest } -> UpdateListItemState.Latest
        else -> UpdateListItemState.Update
    }
}
