package jp.co.telvitia.hiraku.common

import com.google.gson.JsonElement

// レスポンス (エラー)
data class ErrorResponse(
    private val result: Boolean,
    val msg: String,
    private val data: JsonElement,
)
