/*
 * Reads available and total memory from ActivityManager, caching the total after its first read,
 * with -1 marking it as unread.
 */
package jp.co.telvitia.SubetewoHiraku.util

import android.app.ActivityManager
import android.content.Context
import androidx.core.content.ContextCompat

internal object MemoryUtil {

    // キャッシュ済みの総メモリ
    private var totalMemory: Long = -1

    private fun getMemoryInfo(context: Context): ActivityManager.MemoryInfo {
        return ActivityManager.MemoryInfo().also {
            ContextCompat.getSystemService(context, ActivityManager::class.java)?.getMemoryInfo(it)
        }
    }

    fun getAvailableMemory(context : Context) = getMemoryInfo(context).availMem

    fun getTotalMemory(context : Context) = if (totalMemory < 0) {
        totalMemory = getMemoryInfo(context).totalMem
        totalMemory
    } else {
        totalMemory
    }

    /**
     * The threshold is 3 × 1024 × 1024 × 500 = 1,572,864,000 bytes, computed in Int without
     * overflow before the comparison with the Long total.
     */
    fun isLowMemoryDevice(context: Context) = getTotalMemory(context) < 3 * 1024 * 1024 * 500
}
