package jp.co.telvitia.hiraku.common

import android.content.Context
import android.os.Build
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.HttpClient
import io.ktor.client.plugins.UserAgent
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.header
import io.ktor.serialization.gson.gson
import java.security.KeyStore
import java.util.Objects
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import jp.co.telvitia.SubetewoHiraku.Utility

object HttpClientBuilder {
    /**
     * Runs once, on first access, and replaces the process-wide default socket factory for every
     * HttpsURLConnection.
     */
    init {
        val sslContext = SSLContext.getInstance("TLSv1.2")
        val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes the factory use the platform's default trusted CAs.
        tmf.init(null as KeyStore?)
        // The cast throws unless the first trust manager is X509.
        val tm: X509TrustManager = tmf.trustManagers[0] as X509TrustManager
        sslContext.init(null, arrayOf<TrustManager>(TrustManagerWrapper(tm)), null)
        HttpsURLConnection.setDefaultSSLSocketFactory(SSLSocketFactoryWrapper(Objects.requireNonNull(sslContext.socketFactory)))
    }

    /**
     * Auth is installed by default only for the default host. A set httpMockEngine takes
     * precedence over defaultEngine.
     */
    fun create(context: Context, host: String = "api.server.example", https: Boolean = true, auth: (Auth.() -> Unit)? = defaultAuth.takeIf { host == "api.server.example" }): HttpClient = HttpClient(httpMockEngine ?: defaultEngine) {
        install(ContentNegotiation) { gson() }
        install(HttpTimeout)
        auth?.let {
            install(Auth, it)
        }
        install(UserAgent) {
            agent = "Ktor client GktTablet 606060 API" + Build.VERSION.SDK_INT + " " + Build.MODEL
        }
        defaultRequest {
            url((if (https) "https" else "http") + "://" + host + "/")
            header("X-TULIP-TABLET-NUMBER", "A" + Utility.getSerialNumber(context))
            header("X-TULIP-APP-VERSION", 606060)
            header("X-TULIP-SDK-VERSION", Build.VERSION.SDK_INT)
            header("X-TULIP-DEVICE-MODEL", Build.MODEL)
        }
    }

    // Calling this makes sure the object's SSL setup has run.
    @JvmStatic
    fun init() {
    }
}
