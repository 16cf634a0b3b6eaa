/*
 * CategoryEvent singleton with no payload; as a data object, it has generated equality and a
 * readable toString.
 */
package jp.co.telvitia.hiraku.menu.state

data object OpenCategoryDialog : CategoryEvent
