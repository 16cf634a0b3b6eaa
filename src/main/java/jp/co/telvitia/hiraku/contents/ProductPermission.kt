/*
 * Describes what a product needs: a type, a required shelf id and content names.
 */
package jp.co.telvitia.hiraku.contents

data class ProductPermission(
    val type: String
    , val requiredShelfId: Int
    , val contents: List<String>
) {
    /**
     * The values that type is expected to be compared against.
     */
    companion object {
        const val TYPE_PRODUCT = "product"
        const val TYPE_CONTENTS_OR_TYPE_A = "contentsOrTypeA"
    }
}
