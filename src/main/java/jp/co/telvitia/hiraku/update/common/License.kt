/*
 * Models one license entry in the update list, whose state says whether a usable key is stored.
 * check() returns the same object when it is already Latest, and otherwise rebuilds it from the
 * subclass's checkLicenseInternal result. update() asks LicenseApi for a key on the IO dispatcher,
 * stores it through the subclass's setLicense, and checks again. Any failure is turned into an
 * error state. New instances come only from createInstance, which picks the subclass from
 * data.type.
 */
package jp.co.telvitia.hiraku.update.common

import android.content.Context
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.hiraku.update.online.DataLicense
import jp.co.telvitia.hiraku.update.online.LicenseApi
import jp.co.telvitia.hiraku.update.ui.ErrorType
import jp.co.telvitia.hiraku.update.ui.UpdateListItemState
import jp.co.telvitia.hiraku.update.ui.asState
import jp.co.telvitia.tool.common.BindingText
import jp.co.telvitia.tool.common.Text
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal sealed class License(
    private val data: DataLicense,
    override val state: UpdateListItemState
) : UpdateListItem {
    private val contentId
        get() = data.contentId
    val target
        get() = data.target

    /**
     * Only Latest counts as licensed, so New, Unknown and error states all lead to a fresh check.
     */
    private val hasLicense: Boolean
        get() = state == UpdateListItemState.Latest
    override val identifyString: String
        get() {
            return "License:${target}"
        }
    override val size: Long
        get() {
            // A fixed 102400 bytes is reported for each license.
            return 100L * 1024L
        }

    override val displayName: BindingText by lazy {
        Text(R.string.update_list_item_license)
            .plus(Text(data.name))
    }

    abstract suspend fun checkLicenseInternal(context: Context): Boolean

    private suspend fun checkLicence(context: Context): UpdateListItemState {
        return if (checkLicenseInternal(context))
            UpdateListItemState.Latest
        else
            UpdateListItemState.New
    }

    /**
     * Returns a new instance instead of changing this one, so callers must keep the returned
     * value.
     */
    suspend fun check(context: Context): License {
        return if (hasLicense)
            this
        else
            createInstance(
                data,
                checkLicence(context)
            )
    }

    override fun isSame(other: UpdateListItem): Boolean {
        // Matches on target alone, so two states of the same license count as one entry, while
        // equalTo also requires equal data and state.
        return other is License && this.target == other.target
    }

    override fun equalTo(other: UpdateListItem): Boolean {
        return other is License && this.data == other.data && this.state == other.state
    }

    override suspend fun update(
        context: Context,
        downloader: TabletFileDownloader,
        publishProgress: suspend (Long) -> Unit
    ): License {
        val result = runCatching {
            withContext(Dispatchers.IO) {
                val now = System.currentTimeMillis()
                // The request time is sent in seconds, but the expiry below uses milliseconds.
                // getOrThrow turns an API failure into an exception that runCatching catches.
                val key = LicenseApi.request(context, contentId, now / 1000).getOrThrow().key
                // the stored license expires six hours from now
                setLicense(context, target, key, now + 6 * 60 * 60 * 1000)
            }
            createInstance(data, checkLicence(context).latestOrError())
        }

        return result.getOrElse {
            // Any throwable from the request, the storing or the recheck becomes an
            // ExceptionThrown state, and the original data is kept.
            createInstance(data, ErrorType.ExceptionThrown.asState(it))
        }
    }

    abstract fun setLicense(context: Context, name: String, key: String, date: Long)

    companion object {
        fun createInstance(
            data: DataLicense,
            state: UpdateListItemState = UpdateListItemState.Unknown
        ): License {
            // Type strings must match exactly, so a value such as "SG" throws.
            return when (data.type) {
                "sg" -> SgLicense(data, state)
                "achievement" -> AchievementLicense(data, state)
                else -> {
                    throw IllegalStateException()
                }
            }
        }
    }
}
