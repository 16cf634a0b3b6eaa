/*
 * Holds one product's shop details: shelf key, names, description, catalog pages, price, type,
 * order and an optional permission. equals, hashCode and toString are written out by hand and
 * cover all ten properties, as a data class would. Products that are equal therefore always give
 * the same hash.
 */
package jp.co.telvitia.hiraku.contents

data class Product(
    val shelfId: Int = 0, // コンテンツ（またはコンテンツパック）キー
    val productName: String = ""
    , val contentName: String = "" // コンテンツ（またはコンテンツパック）名
    , val description: String? = null // コンテンツ（またはコンテンツパック）の説明文（商品説明）
    , val catalogPage: Int = 0 // コンテンツ（またはコンテンツパック）の紙カタログでの掲載ページ
    , val catalogPageOffset: Int = 0 // コンテンツ（またはコンテンツパック）の店頭での紙カタログでの掲載ページ
    , val price: Int = 0 // コンテンツ（またはコンテンツパック）の価格
    , val contentType: String? = null //コンテンツの種別（分類）です
    , val sort: Int = 0 //表示順
    , val permission: ProductPermission? = null
) {

    /**
     * Checks the fields in declared order and returns false at the first difference; a nullable
     * field matches only when both are null or both are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Product) return false

        if (shelfId != other.shelfId) return false
        if (productName != other.productName) return false
        if (contentName != other.contentName) return false
        if (description != other.description) return false
        if (catalogPage != other.catalogPage) return false
        if (catalogPageOffset != other.catalogPageOffset) return false
        if (price != other.price) return false
        if (contentType != other.contentType) return false
        if (sort != other.sort) return false
        if (permission != other.permission) return false

        return true
    }

    /**
     * Each step multiplies by 31 and adds the next field, and a null field adds 0. With all
     * defaults every term is 0, so the result is 0.
     */
    override fun hashCode(): Int {
        var result = shelfId
        result = 31 * result + productName.hashCode()
        result = 31 * result + contentName.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + catalogPage
        result = 31 * result + catalogPageOffset
        result = 31 * result + price
        result = 31 * result + (contentType?.hashCode() ?: 0)
        result = 31 * result + sort
        result = 31 * result + (permission?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists every property, and a null one prints as "null".
     */
    override fun toString(): String {
        return "Product(shelfId=$shelfId, productName=$productName, contentName=$contentName, description=$description, catalogPage=$catalogPage, catalogPageOffset=$catalogPageOffset, price=$price, contentType=$contentType, sort=$sort, permission=$permission)"
    }
}
