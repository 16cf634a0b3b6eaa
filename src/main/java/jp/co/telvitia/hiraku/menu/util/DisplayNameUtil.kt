/*
 * Holds one process-wide TinySegmenter built from segments.json in the files directory, and
 * rebuilds it only when the file's modification time changes. reload must run before segmenter is
 * read, because the getter asserts that an instance is cached.
 */
package jp.co.telvitia.hiraku.menu.util

import android.content.Context
import com.google.gson.Gson
import java.io.File
import jp.co.telvitia.SubetewoHiraku.util.TinySegmenter

object DisplayNameUtil {

    private var segmenterCached: TinySegmenter?=null
    private var cachedTimeStamp: Long = -1

    val segmenter: TinySegmenter
        get() = segmenterCached!!

    fun reload(context: Context) {
        val file = File(context.filesDir, "segments.json")
        // lastModified returns 0 for a missing file, so the defaults are built once and then
        // reused.
        val newStamp = file.lastModified()

        if(segmenterCached!=null && newStamp==cachedTimeStamp) return

        // A missing file or invalid JSON falls back to the built-in word patterns and split pair.
        val setting = runCatching {
            Gson().fromJson(file.readText(), SegmentsSetting::class.java)
        }.getOrNull() ?: SegmentsSetting(
            word = listOf("\\(.*", ".[」』)？、。・]","なんだろう","\\d+"),
            split = listOf("仏教,わかば")
        )
        segmenterCached = TinySegmenter(setting.settingWord, setting.settingSplit)
        cachedTimeStamp = newStamp
    }

    class SegmentsSetting(
        val word: List<String> = emptyList(),
        val split: List<String> = emptyList()
    ) {
        val settingWord: List<Regex>
            get() = word.map { Regex(it) }
        val settingSplit: List<Pair<String, String>>
            get() = split.mapNotNull {
                val split = it.split(',')
                if(split.size==2) Pair(split[0], split[1]) else null
            }
    }
}
