/*
 * Category event carrying a category code; as a plain class it compares by identity.
 */
package jp.co.telvitia.hiraku.menu.state

class ToContentMenu(
    val categoryCode: String
) : CategoryEvent
