/*
 * Maps App.isOrientationChangeable to the requested orientation: unspecified when true,
 * user-controlled landscape when false. If the application is not an App, the cast throws.
 */
@file:JvmName("BaseActivityKt")

package jp.co.telvitia.hiraku

import android.app.Activity
import android.content.pm.ActivityInfo

fun Activity.applyOrientationChangeable() {
    requestedOrientation =
        (application as App).isOrientationChangeable.let { changeable ->
            if (changeable) ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            else ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
        }
}
