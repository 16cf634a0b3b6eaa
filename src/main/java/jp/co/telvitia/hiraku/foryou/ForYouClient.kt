/*
 * Watches the local network over DNS-SD for services of type _foryou._tcp. It hands each found or
 * lost server to the plugin when the prefix encoded in the service name matches the plugin's
 * servicePrefix. start and stop toggle the registered flag in state and begin or end discovery
 * with the one shared discoveryListener, so NsdManager gets the same listener object for both
 * calls. The listener's callbacks update the discovering flag, and a failed start clears
 * registered so start can be called again.
 */
package jp.co.telvitia.hiraku.foryou

import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.util.Log

import androidx.core.content.getSystemService

import jp.co.telvitia.tool.common.report.ErrorReportWorker

import kotlinx.coroutines.flow.MutableStateFlow

class ForYouClient<T : ForYouClient.Plugin>(
    private val appContext: Context,
    val plugin: T,
) {
    /**
     * Public and mutable; inside this class it changes only through updateState, which replaces
     * the value with a modified copy.
     */
    val state: MutableStateFlow<ForYouClientState> =
        MutableStateFlow(ForYouClientState())

    private fun updateState(action: ForYouClientState.() -> ForYouClientState) =
        state.run { value = value.action() }

    fun start() {
        // registered is set before discovery actually starts, so a second start call before the
        // callbacks arrive does not request discovery twice.
        if (!state.value.registered) {
            updateState { copy(registered = true) }
            val nsdManager = appContext.getSystemService<NsdManager>()
            nsdManager?.discoverServices(
                "_foryou._tcp",
                NsdManager.PROTOCOL_DNS_SD,
                discoveryListener
            )
        }
    }

    fun stop() {
        // The plugin is cleared on every stop, even when discovery was not running.
        plugin.clear()
        if (state.value.registered) {
            updateState { copy(registered = false) }
            val nsdManager = appContext.getSystemService<NsdManager>()
            nsdManager?.stopServiceDiscovery(discoveryListener)
        }
    }

    interface Plugin {
        val servicePrefix: String
        fun clear()
        fun onServerFound(serverInfo: ForYouServerInfo)
        fun onServerLost(serverInfo: ForYouServerInfo)
    }

    private val discoveryListener = object : NsdManager.DiscoveryListener {
        override fun onDiscoveryStarted(serviceType: String) {
            Log.i(TAG, "DiscoveryStarted: $serviceType")
            updateState {
                copy(discovering = true)
            }
        }

        override fun onDiscoveryStopped(serviceType: String) {
            Log.i(TAG, "DiscoveryStopped: $serviceType")
            updateState {
                copy(discovering = false)
            }
        }

        override fun onServiceFound(serviceInfo: NsdServiceInfo) {
            Log.i(TAG, "ServiceFound: $serviceInfo")
            // Names that do not split into exactly four parts give null and are ignored, as are
            // servers advertising another plugin's prefix.
            ForYouServerInfo.fromNsdServiceInfo(serviceInfo)?.let {
                if (it.servicePrefix == plugin.servicePrefix)
                    plugin.onServerFound(it)
            }
        }

        override fun onServiceLost(serviceInfo: NsdServiceInfo) {
            Log.i(TAG, "ServiceLost: $serviceInfo")
            ForYouServerInfo.fromNsdServiceInfo(serviceInfo)?.let {
                if (it.servicePrefix == plugin.servicePrefix)
                    plugin.onServerLost(it)
            }
        }

        override fun onStartDiscoveryFailed(serviceType: String, errorCode: Int) {
            // Resetting registered lets a later start retry discovery.
            updateState { copy(registered = false) }
            "StartDiscoveryFailed: $serviceType $errorCode".let {
                Log.e(TAG, it)
                ErrorReportWorker.sendSingle(appContext, TAG, it)
            }
        }

        override fun onStopDiscoveryFailed(serviceType: String, errorCode: Int) {
            "StopDiscoveryFailed: $serviceType $errorCode".let {
                Log.e(TAG, it)
                ErrorReportWorker.sendSingle(appContext, TAG, it)
            }
        }
    }

    companion object {
        private const val TAG = "ForYouClient"
    }
}
