/*
 * MenuEvent carrying a name string; as a plain class, it compares by reference.
 */
package jp.co.telvitia.hiraku.menu.state

class OpenOshogyo(val name: String) : MenuEvent
