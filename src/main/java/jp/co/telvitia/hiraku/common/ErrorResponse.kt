package jp.co.telvitia.hiraku.common

import json.r_2

// レスポンス (エラー)
data class ErrorResponse(
    private val result: Boolean,
    val msg: String,
    private val data: r_2,
)
