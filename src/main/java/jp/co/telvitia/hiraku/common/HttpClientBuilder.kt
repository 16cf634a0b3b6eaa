/*
 * Builds Ktor clients preset for the app's server and adds helpers for JSON posts, file transfer
 * and response error checks. First access to HttpClientBuilder installs a TLSv1.2 socket factory
 * as the HttpsURLConnection default. Each client from create shares one engine and gets Gson
 * negotiation, timeouts, a user agent, optional Basic auth, a base URL and device headers, so
 * relative URL strings given to the helpers resolve against that host.
 */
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
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.android.Android
import io.ktor.client.plugins.auth.providers.BasicAuthCredentials
import io.ktor.client.plugins.auth.providers.basic
import io.ktor.client.plugins.onUpload
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsChannel
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.util.cio.readChannel
import io.ktor.util.cio.writeChannel
import io.ktor.utils.io.close
import io.ktor.utils.io.copyAndClose
import com.google.gson.Gson
import java.io.File
import jp.co.telvitia.SubetewoHiraku.online.AHttpConnect
import jp.co.telvitia.SubetewoHiraku.online.ConnectionException
import kotlinx.coroutines.launch

object HttpClientBuilder {
    init {
        // Uses the platform's default trust store (the null KeyStore) and wraps only the first
        // trust manager returned; this runs once, on first access to the object.
        val sslContext = SSLContext.getInstance("TLSv1.2")
        val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        tmf.init(null as KeyStore?)
        val tm: X509TrustManager = tmf.trustManagers[0] as X509TrustManager
        sslContext.init(null, arrayOf<TrustManager>(TrustManagerWrapper(tm)), null)
        HttpsURLConnection.setDefaultSSLSocketFactory(SSLSocketFactoryWrapper(Objects.requireNonNull(sslContext.socketFactory)))
    }

    /**
     * The default host is the app's own server of AHttpConnect.SERVER_PROPERTY, and auth is
     * installed by default only for it. A set httpMockEngine takes precedence over defaultEngine.
     */
    fun create(context: Context, host: String = AHttpConnect.getServerHost(), https: Boolean = AHttpConnect.isServerHttps(), auth: (Auth.() -> Unit)? = defaultAuth.takeIf { host == AHttpConnect.getServerHost() }): HttpClient = HttpClient(httpMockEngine ?: defaultEngine) {
        install(ContentNegotiation) { gson() }
        install(HttpTimeout)
        // An explicit null, or the default for a host other than the app's server, leaves the Auth
        // plugin out.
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

/**
 * Read on every create call; only this file can assign it.
 */
var httpMockEngine: HttpClientEngine? = null
    private set

/**
 * One engine instance shared by every client created while no mock engine is set.
 */
val defaultEngine = Android.create()

val defaultAuth: Auth.() -> Unit = {
    basic {
        credentials {
            BasicAuthCredentials(
                username = "tabletupdate",
                password = "PASSWORD_PLACEHOLDER"
            )
        }
        // Sends the Basic credentials with every request up front instead of waiting for a 401
        // challenge.
        sendWithoutRequest { true }
    }
}

/**
 * Streams the file as the POST body; onProgress, when given, receives running byte totals.
 */
suspend fun HttpClient.upload(file: File, urlString: String, onProgress: (suspend (bytesSentTotal: Long, contentLength: Long?) -> Unit)? = null): HttpResponse = HttpStatement(
    HttpRequestBuilder().apply {
        url(urlString)
        setBody(file.readChannel())
        onProgress?.let { onUpload(it) }
        method = HttpMethod.Post
    },
    this
).execute()

suspend fun HttpClient.download(file: File, urlString: String, parameters: Array<Pair<String, Any>>)
{
    val channel = file.writeChannel()
    // copyAndClose closes the channel after a full copy; on failure it is closed with the error
    // before rethrowing, and finally closes it on every path.
    try {
        get(urlString, parameters).bodyAsChannel().copyAndClose(channel)
    }catch (e: Throwable)
    {
        channel.close(e)
        throw e
    }finally {
        channel.close()
    }
}

fun HttpClient.asyncPostByJson(urlString: String, data: Any, onResponse: (response: HttpResponse) -> Unit = {})
{
    // Runs in the client's own coroutine scope; onResponse gets the response whatever its status,
    // but only if the request does not throw.
    launch { onResponse(postByJson(urlString, data)) }
}

fun HttpClient.asyncDownload(
    file: File,
    urlString: String,
    parameters: Array<Pair<String, Any>>,
    onError: (error: Throwable) -> Unit,
    onFinished: () -> Unit)
{
    // onFinished runs only after the whole body is written; an exception from download or from
    // onFinished goes to onError.
    launch {
        try{
            download(file, urlString, parameters)
            onFinished()
        }catch (e: Throwable)
        {
            onError(e)
        }
    }
}

suspend fun HttpClient.get(urlString: String, parameters: Array<Pair<String, Any>>): HttpResponse =
    HttpStatement(
        HttpRequestBuilder().apply {
            url(urlString)
            // Pairs become query parameters in order; a repeated name is appended, not replaced.
            for(i in parameters) parameter(i.first, i.second)
            method = HttpMethod.Get
        },
        this
    ).execute()

suspend fun HttpResponse.getBodyAsTextOrThrow(): String
{
    val msg = this.bodyAsText()
    if(!this.status.isSuccess()){
        // Prefer the server's error message when the body parses as an ErrorResponse
        val message = runCatching { Gson().fromJson(msg, ErrorResponse::class.java) }
            .onFailure { it.printStackTrace() }
            .getOrNull()?.msg ?: msg
        // The body was read first so it can serve as the message: a 500 whose JSON has msg "busy"
        // throws "busy" with 500, while a non-JSON body, an empty body or JSON without msg falls
        // back to the raw text.
        throw ConnectionException(message, this.status.value, null, cause = null)
    }
    return msg
}

fun HttpRequestBuilder.jsonParameters(vararg parameters: Pair<String, Any>)
{
    contentType(ContentType.Application.Json)
    // Every value becomes its toString, so ("id" to 5) is sent as {"id":"5"}; a repeated key keeps
    // only its last value.
    setBody(mapOf(*(parameters.map { it.first to it.second.toString() }.toTypedArray())))
}

/**
 * Relies on the client's Gson content negotiation to turn data into the JSON body.
 */
suspend fun HttpClient.postByJson(urlString: String, data: Any) = HttpStatement(
    HttpRequestBuilder().apply{
        url(urlString)
        contentType(ContentType.Application.Json)
        setBody(data)
        method = HttpMethod.Post
    },
    this
).execute()

/**
 * Like postByJson, but the body is built from pairs through jsonParameters, so all values arrive
 * as strings.
 */
suspend fun HttpClient.postJson(urlString: String, parameters: Array<Pair<String, Any>>) = HttpStatement(
    HttpRequestBuilder().apply{
        url(urlString)
        jsonParameters(*parameters)
        method = HttpMethod.Post
    },
    this
).execute()
