/*
 * An immutable contents list entry with no product. Installed follows whether the purchase state
 * is purchased, and both update methods return modified copies.
 */
package jp.co.telvitia.hiraku.contents

import android.content.Context

data class LicenseListItem(
    override val contentName: String,
    override val sort: Int,
    override val purchaseState: ContentsListItemPurchaseState,
    override val checked: Boolean = false
) : ContentsListItem {
    override val product: Product? get() = null
    override val contentType: String get() = if (price == 0) "無料追加" else "追加"
    override val installed: Boolean get() = purchaseState.purchased
    override fun updatePurchaseState(value: ContentsListItemPurchaseState): ContentsListItem =
        copy(purchaseState = value)

    override fun updateChecked(value: Boolean): ContentsListItem = copy(checked = value)

    /**
     * Deleting has no effect for this item type.
     */
    override fun delete(context: Context) {}

    companion object
}
