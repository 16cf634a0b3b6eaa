/*
 * Delegates every socket creation to the wrapped factory and passes each new socket through
 * wrapSocket before returning it. On SDK 19 and lower, SSL sockets are limited to TLSv1.2 and to
 * the enabled ECDHE suites that use AES; on newer versions sockets are returned unchanged. The
 * cipher suite queries go straight to the wrapped factory. printSSLInfo is one flag shared by all
 * instances; when it is true, the next SSL socket logs its protocols and suites and clears it, so
 * each time it is set produces a single dump.
 */
package jp.co.telvitia.hiraku.common

import android.os.Build
import android.util.Log
import java.net.InetAddress
import java.net.Socket
import java.util.TreeMap
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

internal class SSLSocketFactoryWrapper(private val mDefaultSSLSocketFactory: SSLSocketFactory) : SSLSocketFactory() {

    companion object {
        private var printSSLInfo = false
    }

    override fun getDefaultCipherSuites(): Array<String> {
        return mDefaultSSLSocketFactory.defaultCipherSuites
    }

    override fun getSupportedCipherSuites(): Array<String> {
        return mDefaultSSLSocketFactory.supportedCipherSuites
    }

    override fun createSocket(s: Socket, host: String, port: Int, autoClose: Boolean): Socket? {
        return wrapSocket(mDefaultSSLSocketFactory.createSocket(s, host, port, autoClose))
    }

    override fun createSocket(host: String, port: Int): Socket? {
        return wrapSocket(mDefaultSSLSocketFactory.createSocket(host, port))
    }

    override fun createSocket(host: String, port: Int, localHost: InetAddress, localPort: Int): Socket? {
        return wrapSocket(mDefaultSSLSocketFactory.createSocket(host, port, localHost, localPort))
    }

    override fun createSocket(host: InetAddress, port: Int): Socket? {
        return wrapSocket(mDefaultSSLSocketFactory.createSocket(host, port))
    }

    override fun createSocket(address: InetAddress, port: Int, localAddress: InetAddress, localPort: Int): Socket? {
        return wrapSocket(mDefaultSSLSocketFactory.createSocket(address, port, localAddress, localPort))
    }

    private fun wrapSocket(socket: Socket): Socket {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT && socket is SSLSocket) {
            // Replaces whatever protocols were enabled with TLSv1.2 alone.
            socket.enabledProtocols = arrayOf("TLSv1.2")
            val cipherSuites = arrayListOf<String>()
            for (suite in socket.enabledCipherSuites) {
                // The whole name must match: TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256 is kept, but
                // TLS_RSA_WITH_AES_128_CBC_SHA is dropped because it lacks the ECDHE_ part; if
                // nothing matches, an empty list is set.
                if ("TLS_ECDHE_.*_AES_.*".toRegex().matches(suite)) {
                    cipherSuites.add(suite)
                }
            }
            socket.enabledCipherSuites = cipherSuites.toTypedArray()
        }
        // Called for every socket, but it logs only for SSL sockets and only while the flag is
        // set.
        printSSlInfo(socket)
        return socket
    }

    private fun printSSlInfo(socket: Socket) {
        if (printSSLInfo && socket is SSLSocket) {
            // Cleared before logging, so only the first socket after the flag was set is dumped.
            printSSLInfo = false
            Log.d("SSLSocket", "Protocols:")
            // The TreeMap sorts names; each supported name is first marked false, then enabled
            // names are overwritten as true, so each name is logged once as ○ if enabled or × if
            // not.
            TreeMap<String?, Boolean>().let { map ->
                socket.supportedProtocols.forEach {
                    map[it] = false
                }
                socket.enabledProtocols.forEach {
                    map[it] = true
                }
                map.forEach {
                    Log.d("SSLSocket", "${it.key} ${if (it.value) "○" else "×"}")
                }
            }
            Log.d("SSLSocket", "Suites:")
            TreeMap<String?, Boolean>().let { map ->
                socket.supportedCipherSuites.forEach {
                    map[it] = false
                }
                socket.enabledCipherSuites.forEach {
                    map[it] = true
                }
                map.forEach {
                    Log.d("SSLSocket", "${it.key} ${if (it.value) "○" else "×"}")
                }
            }
        }
    }

}
