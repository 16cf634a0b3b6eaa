/*
 * Immutable snapshot of product choices. Every derived value is computed lazily from the checked
 * products once per instance, so any change needs a new copy.
 */
package jp.co.telvitia.hiraku.update.ui

import jp.co.telvitia.hiraku.R
import jp.co.telvitia.hiraku.update.common.TabletFile
import jp.co.telvitia.hiraku.update.common.UpdateProduct
import jp.co.telvitia.tool.common.Text

data class ProductState(
    val defaultList: List<TabletFile> = listOf(),
    val productList: List<UpdateProduct> = listOf(),
) {
    val checkedList: List<UpdateProduct> by lazy {
        productList.filter { p -> p.checked }
    }

    val checkedProductNameList: List<String> by lazy {
        checkedList.map { p -> p.productName }
    }

    /**
     * For checked items priced 300 and 500 this is 800; it is 0 when none is checked.
     */
    val totalPrice: Int by lazy {
        checkedList.sumOf { p -> p.price }
    }

    val totalPriceText: Text  by lazy {
        Text(R.string.update_product_total_price, totalPrice)
    }

    val updateEnabled: Boolean by lazy {
        checkedList.isNotEmpty()
    }
}
