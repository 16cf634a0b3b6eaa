/*
 * Payload-free singleton in the sealed stamp card event set; data object gives it a readable
 * toString.
 */
package jp.co.telvitia.hiraku.menu.state

data object PrevStampCard : StampCardEvent
