/*
 * Payload-free singleton menu event; one shared instance serves every dispatch.
 */
package jp.co.telvitia.hiraku.menu.state

object ApplyOrientationChangeable : MenuEvent
