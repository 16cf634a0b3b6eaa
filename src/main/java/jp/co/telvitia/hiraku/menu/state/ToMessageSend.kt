/*
 * MessageEvent holding a private list of path strings; as a plain class, instances compare by
 * identity.
 */
package jp.co.telvitia.hiraku.menu.state

class ToMessageSend(private val path: List<String>) : MessageEvent
