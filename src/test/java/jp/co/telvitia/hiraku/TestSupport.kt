package jp.co.telvitia.hiraku

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import org.robolectric.Shadows.shadowOf

/**
 * Drops the factory androidx keeps in a static: it holds the first test's Application and hands it
 * to the AndroidViewModels of later tests (by viewModels()), while each test has a new one.
 */
fun dropCachedViewModelFactory() {
    ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
        .apply { isAccessible = true }.set(null, null)
}

/** Idles the main looper until [done] holds, while the app works on other threads; false after 30 s. */
fun waitFor(done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + 30000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return true
        Thread.sleep(10)
    }
    return false
}

/** [waitFor] that fails the test when the time is up. */
fun waitUntil(condition: () -> Boolean) = check(waitFor(condition)) { "timed out" }
