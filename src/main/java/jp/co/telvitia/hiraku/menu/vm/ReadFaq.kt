package jp.co.telvitia.hiraku.menu.vm

import android.app.Application

/**
 * Read a FAQ file.
 *
 * @return String of FAQ file.
 */
suspend fun TopMenuViewModel.readFaq(): String {
    val application = getApplication<Application>()
    // `use` closes the reader even if reading throws; the whole file is read into memory.
    return application.assets.open("faq.html").bufferedReader().use { it.readText() }
}
