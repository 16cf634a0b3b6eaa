/*
 * Describes one advertised server and maps it to and from the DNS-SD service name.
 */
package jp.co.telvitia.hiraku.foryou

import android.net.nsd.NsdServiceInfo

data class ForYouServerInfo(
    val servicePrefix: String,
    val tabletNumber: String,
    val host: String,
    val port: Int,
) {
    companion object {
        fun fromNsdServiceInfo(serviceInfo: NsdServiceInfo): ForYouServerInfo? {
            val parts = serviceInfo.serviceName.split("_")
            if (parts.size != 4) return null
            return ForYouServerInfo(
                servicePrefix = parts[0],
                tabletNumber = parts[1],
                host = parts[2],
                port = parts[3].toIntOrNull() ?: return null,
            )
        }
    }

    val serviceName
        get() = "${servicePrefix}_${tabletNumber}_${host}_$port"

    val hostPort = "$host:$port"
    /**
     * Compares host only, ignoring prefix, tablet and port.
     */
    fun sameTo(other: ForYouServerInfo) = host == other.host
}
