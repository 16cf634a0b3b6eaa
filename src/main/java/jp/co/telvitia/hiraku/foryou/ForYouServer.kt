/*
 * Runs an embedded Ktor CIO HTTP server on port 31201, bound to the device's IPv4 address, with
 * routes supplied by the plugin. It advertises the server over DNS-SD as a _foryou._tcp service
 * whose name encodes prefix, tablet number, host and port. start resets any previous run and then
 * finds the address in one of two ways: from a default-network callback on Android 7 and later, or
 * from WifiManager's connection info before that. Both paths end in launchServer, which starts the
 * engine, records host and port in state and registers the service. The registration listener
 * clears running and sets registered, and stop unregisters the service, clears the plugin and
 * stops the engine.
 */
package jp.co.telvitia.hiraku.foryou

import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.util.Log

import androidx.core.content.getSystemService

import io.ktor.server.application.install
import io.ktor.server.cio.CIO
import io.ktor.server.engine.ApplicationEngine
import io.ktor.server.engine.embeddedServer
import io.ktor.server.plugins.callloging.CallLogging
import io.ktor.server.request.uri
import io.ktor.server.routing.Routing
import io.ktor.server.routing.routing

import java.net.Inet4Address

import jp.co.telvitia.SubetewoHiraku.Utility
import jp.co.telvitia.tool.common.report.ErrorReportWorker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class ForYouServer<T : ForYouServer.Plugin>(
    private val appContext: Context,
    private val scope: CoroutineScope,
    private val plugin: T,
) {
    interface Plugin {
        val servicePrefix: String
        fun createRouting(routing: Routing)
        fun clear()
    }

    /**
     * Written only inside the single-threaded dispatcher, by launchServer and stop.
     */
    private var server: ApplicationEngine? = null

    val state: MutableStateFlow<ForYouServerState> =
        MutableStateFlow(ForYouServerState())

    private fun updateState(action: ForYouServerState.() -> ForYouServerState) =
        state.run { value = value.action() }

    /**
     * One-at-a-time dispatcher, so a pending launch and the stop that follows it cannot interleave
     * their reads and writes of server.
     */
    private val dispatcher =
        Dispatchers.Default.limitedParallelism(1)

    private val networkCallback =
        if (useNetworkCallback) object : ConnectivityManager.NetworkCallback() {
            override fun onLinkPropertiesChanged(
                network: Network,
                linkProperties: LinkProperties
            ) {
                super.onLinkPropertiesChanged(network, linkProperties)
                // Takes the first IPv4 link address; if the network has only IPv6 addresses
                // nothing happens and the callback stays registered for the next change.
                linkProperties.linkAddresses.firstOrNull {
                    it.address is Inet4Address
                }?.address?.hostAddress?.let { host ->
                    launchServer(host)
                    // Unregistering after the first launch keeps later link changes from starting
                    // a second server on the same port.
                    appContext.getSystemService<ConnectivityManager>()
                        ?.unregisterNetworkCallback(this)
                }
            }
        } else null

    private fun launchServer(host: String) {
        scope.launch(dispatcher) {
            server = embeddedServer(
                CIO,
                port = 31201,
                host = host,
            ) {
                install(CallLogging) {
                    format { call ->
                        "${call.request.uri} ${call.response.status()}"
                    }
                }
                routing {
                    plugin.createRouting(this)
                }
            }.start(wait = false)
            // Host and port are published before registration, so state shows the address even if
            // DNS-SD registration later fails.
            updateState {
                copy(
                    host = host,
                    port = 31201
                )
            }
            registerService(host)
        }
    }

    companion object {
        private const val TAG = "ForYouServer"

        // Android 7 よりも前なら使用できない
        private val useNetworkCallback = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
    }

    //region NSDService
    private val registrationListener = object : NsdManager.RegistrationListener {
        override fun onServiceRegistered(serviceInfo: NsdServiceInfo) {
            Log.i(TAG, "Registered $serviceInfo")
            // running means a start is in progress; it drops back to false once registration
            // finishes, which is what lets start run again.
            updateState {
                copy(
                    running = false,
                    registered = true,
                )
            }
        }

        override fun onRegistrationFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
            "Registration Failed: $serviceInfo $errorCode".let {
                Log.e(TAG, it)
                ErrorReportWorker.sendSingle(appContext, TAG, it)
            }
            updateState {
                copy(
                    running = false,
                    registered = false,
                )
            }
        }

        override fun onServiceUnregistered(serviceInfo: NsdServiceInfo) {
            Log.i(TAG, "Unregistered $serviceInfo")
            updateState {
                copy(
                    running = false,
                    registered = false,
                )
            }
        }

        override fun onUnregistrationFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
            "UnRegistration Failed: $serviceInfo $errorCode".let {
                Log.e(TAG, it)
                ErrorReportWorker.sendSingle(appContext, TAG, it)
            }
            updateState {
                copy(
                    running = false,
                    registered = false,
                )
            }
        }
    }

    private fun registerService(host: String) {
        val serviceInfo = NsdServiceInfo()
        // The tablet number gets an A prefix. fromNsdServiceInfo splits names on underscores, so
        // an underscore in the prefix, serial or host would make the advertised name unparseable
        // for clients.
        serviceInfo.serviceName = ForYouServerInfo(
            servicePrefix = plugin.servicePrefix,
            tabletNumber = "A${Utility.getSerialNumber(appContext)}",
            host = host,
            port = 31201,
        ).serviceName
        serviceInfo.serviceType = "_foryou._tcp"
        serviceInfo.port = 31201

        appContext.getSystemService<NsdManager>()?.run {
            registerService(
                serviceInfo, NsdManager.PROTOCOL_DNS_SD,
                registrationListener
            )
        }
    }
    //endregion

    fun start(): Result<Unit> {
        return runCatching {
            // A start already in progress is only logged, and the returned Result is still a
            // success.
            if (state.value.running) {
                Log.e(TAG, "Already Starting")
            } else {
                // stop runs first so a previous engine, registration and network callback are torn
                // down before a new run begins.
                stop()
                updateState {
                    copy(
                        running = true,
                    )
                }
                try {
                    if (useNetworkCallback) {
                        appContext.getSystemService<ConnectivityManager>()
                            ?.registerDefaultNetworkCallback(networkCallback!!)
                    } else {
                        appContext.getSystemService<WifiManager>()?.let { wifiMan ->
                            wifiMan.connectionInfo?.let { wifiInfo ->
                                // ipAddress はリトルエンディアンの int
                                val ip = wifiInfo.ipAddress
                                // Example: ipAddress 0x0501A8C0 gives the bytes C0, A8, 01 and 05
                                // after the shifts and masks, so the string is 192.168.1.5.
                                val ipString = listOf(
                                    ip,
                                    ip shr 8,
                                    ip shr 16,
                                    ip shr 24
                                ).joinToString(prefix = "", separator = ".") {
                                    val mask = 0xff
                                    (it and mask).toString()
                                }
                                launchServer(ipString)
                            }
                        }
                    }
                } catch (e: Throwable) {
                    // Exceptions from registering the callback or reading Wi-Fi info come back as
                    // a failed Result instead of propagating.
                    return Result.failure(e)
                }
            }
        }
    }

    fun stop() {
        if (useNetworkCallback) {
            // The callback may already have unregistered itself after launching, and unregistering
            // an unknown callback throws, so failures are swallowed.
            try {
                appContext.getSystemService<ConnectivityManager>()
                    ?.unregisterNetworkCallback(networkCallback!!)
            } catch (_: Exception) {
                // ignored
            }
        }
        // Only a registered service is unregistered, and only then is the plugin cleared; running
        // is reset here too.
        if (state.value.registered) {
            plugin.clear()
            updateState {
                copy(
                    running = false,
                )
            }
            appContext.getSystemService<NsdManager>()?.run {
                unregisterService(registrationListener)
            }
        }
        // Runs on the server's dispatcher after any launch still pending there, so the engine it
        // sets is stopped too, even when the caller's scope is already cancelled.
        runBlocking(dispatcher) {
            server?.stop()
            server = null
        }
    }
}
