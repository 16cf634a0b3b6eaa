/*
 * MenuEvent carrying a package name string; as a plain class, it compares by reference.
 */
package jp.co.telvitia.hiraku.menu.state

class OpenApp(val packageName: String) : MenuEvent
