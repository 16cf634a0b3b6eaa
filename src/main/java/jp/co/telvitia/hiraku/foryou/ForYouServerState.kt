/*
 * Immutable snapshot of a server's host, port and two flags, from which display flags and a
 * message string resource are derived once at construction, so a copy with changed fields
 * recomputes them.
 */
package jp.co.telvitia.hiraku.foryou

import jp.co.telvitia.hiraku.R

data class ForYouServerState(
    val host: String = "",
    val port: Int = 0,
    val running: Boolean = false,
    val registered: Boolean = false
) {
    val launched: Boolean = this.registered && this.host.isNotEmpty() && this.port > 0
    val started: Boolean = this.registered || this.running
    val stopEnabled: Boolean = this.registered && !this.running
    /**
     * registered takes priority over running; with neither flag set the value is 0 rather than a
     * string id.
     */
    val message: Int = this.let {
        when {
            it.registered -> if (it.running) {
                R.string.update_foryou_server_stopping
            } else {
                R.string.update_foryou_server_started
            }

            it.running -> R.string.update_foryou_server_starting
            else -> 0
        }
    }
}
