/*
 * Screen modes; UpdateState checks APP, LIST and PRODUCT for messages and enablement.
 */
package jp.co.telvitia.hiraku.update.ui

enum class UpdateViewMode {
    UNDEFINED,
    LOADING,
    INITIAL,
    APP,
    LIST,
    FORYOU_SERVER,
    ERROR,
    PRODUCT
}
