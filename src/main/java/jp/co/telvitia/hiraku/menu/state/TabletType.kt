/*
 * Enumerates tablet types, each with a short code string; None maps to an empty string.
 */
package jp.co.telvitia.hiraku.menu.state

enum class TabletType(val typeStr: String) {
    None(""),
    TypeA("A"),
    TypeB("B"),
}
