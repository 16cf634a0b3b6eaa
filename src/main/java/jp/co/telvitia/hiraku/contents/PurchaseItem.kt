/*
 * Holds one purchasable shelf entry, compared by value on shelfId, displayName and price.
 */
package jp.co.telvitia.hiraku.contents

class PurchaseItem(
    val shelfId: Int,
    val displayName: String,
    val price: Int,
) {
    /**
     * Derived from price, so equals and hashCode can leave it out.
     */
    val priceText = price.toString()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PurchaseItem) return false

        if (shelfId != other.shelfId) return false
        if (displayName != other.displayName) return false
        if (price != other.price) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the fields with multiplier 31, so items that equals judges equal get equal hashes.
        var result = shelfId
        result = 31 * result + displayName.hashCode()
        result = 31 * result + price
        return result
    }

    override fun toString(): String {
        return "PurchaseItem(shelfId=$shelfId, displayName=$displayName, price=$price)"
    }
}
