package jp.co.telvitia.SubetewoHiraku.online

import org.json.JSONObject

/**
 * 通信の失敗。
 * mStatusCode is the HTTP status of an error response, or 0 when no response arrived. mResponse is
 * the error body when it is a JSON object, otherwise null.
 */
class ConnectionException(
    message: String?,
    @JvmField val mStatusCode: Int,
    @JvmField val mResponse: JSONObject?,
    cause: Throwable? = null
) : RuntimeException(message, cause)
