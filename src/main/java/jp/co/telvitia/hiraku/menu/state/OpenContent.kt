/*
 * MenuEvent carrying a ContentItem; as a plain class, it compares by reference.
 */
package jp.co.telvitia.hiraku.menu.state

class OpenContent(val content: ContentItem) : MenuEvent
