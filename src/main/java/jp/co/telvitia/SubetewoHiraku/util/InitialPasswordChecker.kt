/*
 * Declares password checks that return 0 on success or a string resource id for the error to show.
 */
package jp.co.telvitia.SubetewoHiraku.util

import android.content.Context

interface InitialPasswordChecker {

    @Throws
    fun check(password : String): Int

    @Throws
    suspend fun checkOnline(context: Context, tabletNumber : String, password: String, type : String): Int
}

fun InitialPasswordChecker() : InitialPasswordChecker = InitialPasswordCheckerImpl()
