/*
 * StampCardEvent carrying a stamp page number; as a plain class, it compares by reference.
 */
package jp.co.telvitia.hiraku.menu.state

class NextStampCard(val stampPage: Int) : StampCardEvent
