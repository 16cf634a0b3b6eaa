/*
 * Holds one item's purchase data as an immutable value. blocked and directPurchase default to
 * false when omitted.
 */
package jp.co.telvitia.hiraku.contents

data class ContentsListItemPurchaseState(
    val contentName: String,
    val purchased: Boolean,
    val contentId: String,
    val shelfId: Int,
    val paidOnly: Boolean,
    val price: Int,
    val description: String,
    val blocked: Boolean = false,
    val directPurchase: Boolean = false
)
