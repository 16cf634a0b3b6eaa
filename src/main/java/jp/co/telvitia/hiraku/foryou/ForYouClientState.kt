/*
 * registered tracks requested discovery; discovering mirrors the listener's started and stopped
 * callbacks.
 */
package jp.co.telvitia.hiraku.foryou

data class ForYouClientState(
    val registered: Boolean = false,
    private val discovering: Boolean = false,
)
