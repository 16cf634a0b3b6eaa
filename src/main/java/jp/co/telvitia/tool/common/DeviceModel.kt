/*
 * Picks a DeviceModel from Build.MODEL and exposes its display-name string resource and two flags
 * through companion getters. check must run before any getter, because each getter reads the
 * lateinit info that only check fills. Models that are not listed fall back to
 * device_model_unknown with both flags false.
 */
package jp.co.telvitia.tool.common

import android.content.Context
import android.os.Build
import androidx.annotation.StringRes
import jp.co.telvitia.SubetewoHiraku.util.MemoryUtil
import jp.co.telvitia.hiraku.R

/**
 * The defaults describe the unknown model with both flags off, so most entries in check pass only
 * a resource id.
 */
class DeviceModel(
    @StringRes
    private val displayName: Int = R.string.device_model_unknown,
    private val isYogaTablet2: Boolean = false,
    private val requiresRebootInfoWhenInstall: Boolean = false
) {
    /**
     * Two instances are equal only when all three fields match, which is the same set of fields
     * that hashCode mixes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceModel) return false
        if (displayName != other.displayName) return false
        if (isYogaTablet2 != other.isYogaTablet2) return false
        if (requiresRebootInfoWhenInstall != other.requiresRebootInfoWhenInstall) return false
        return true
    }

    override fun hashCode(): Int {
        var result = displayName
        result = 31 * result + isYogaTablet2.hashCode()
        result = 31 * result + requiresRebootInfoWhenInstall.hashCode()
        return result
    }

    override fun toString(): String {
        return "DeviceModel(" +
                "displayName=$displayName, " +
                "isYogaTablet2=$isYogaTablet2, " +
                "requiresRebootInfoWhenInstall=$requiresRebootInfoWhenInstall)"
    }

    companion object {
        /**
         * Reading any getter below before check throws UninitializedPropertyAccessException.
         */
        private lateinit var info: DeviceModel

        val displayName: Int
            get() = info.displayName

        val isYogaTablet2: Boolean
            get() = info.isYogaTablet2

        val requiresRebootInfoWhenInstall: Boolean
            get() = info.requiresRebootInfoWhenInstall

        @JvmStatic
        fun check(context: Context) {
            // Matches exact model strings, and each call replaces the stored info.
            info = when (Build.MODEL) {
                "Lenovo YT3-X50F" -> DeviceModel(R.string.device_model_black)
                "TB328FU" -> DeviceModel(R.string.device_model_m10)
                "TB330FU" -> DeviceModel(R.string.device_model_m11)
                "LAVIE Tab 11FHD1" -> if (MemoryUtil.getTotalMemory(context) >= 6 * 1024 * 1024 * 1024L) {
                    // The threshold is 6 * 1024 * 1024 * 1024 = 6442450944. The Int steps reach
                    // only 6291456, and the L on the last factor makes the final product a Long,
                    // so it does not overflow. A reading at or above the threshold picks t1165,
                    // and anything lower picks t1155.
                    DeviceModel(R.string.device_model_t1165)
                } else {
                    DeviceModel(R.string.device_model_t1155)
                }
                "LAVIE Tab 11QHD3" -> DeviceModel(R.string.device_model_t1175)
                "YOGA Tablet 2-1050F" -> DeviceModel(R.string.device_model_silver, true)
                "YOGA Tablet 2-1050L" -> DeviceModel(R.string.device_model_silver_sim, true)
                "Lenovo YT-J706F" -> DeviceModel(R.string.device_model_yt11)
                "Lenovo YT-X705F" -> DeviceModel(R.string.device_model_smart, requiresRebootInfoWhenInstall = true)
                "Lenovo YT-X705L" -> DeviceModel(R.string.device_model_smart_sim, requiresRebootInfoWhenInstall = true)
                else -> DeviceModel(R.string.device_model_unknown)
            }
        }
    }
}
