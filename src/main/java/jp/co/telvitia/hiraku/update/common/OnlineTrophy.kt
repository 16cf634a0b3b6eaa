/*
 * Represents one downloadable trophy image as an update list item whose state starts Unknown and
 * becomes New or Latest after a local image check, or an error state after a failed download.
 * check and update never mutate; they return copies, so callers must keep the returned instance.
 * The companion persists a received trophy list and maps its entries to items.
 */
package jp.co.telvitia.hiraku.update.common

import android.content.Context

import jp.co.telvitia.SubetewoHiraku.Trophy
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager
import jp.co.telvitia.SubetewoHiraku.event.EventManager
import jp.co.telvitia.SubetewoHiraku.online.DataTrophy
import jp.co.telvitia.SubetewoHiraku.online.DataTrophyList
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.hiraku.update.ui.ErrorType
import jp.co.telvitia.hiraku.update.ui.UpdateListItemState
import jp.co.telvitia.hiraku.update.ui.asState
import jp.co.telvitia.tool.common.BindingText
import jp.co.telvitia.tool.common.Text

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

data class OnlineTrophy(
    private val name: String,
    val image: String,
    private val shared: Boolean,
    override val size: Long,
    override val state: UpdateListItemState = UpdateListItemState.Unknown
) : UpdateListItem {

    /**
     * The shared flag is true only when data.shared equals 1, and state starts as Unknown.
     */
    constructor(data: DataTrophy) : this(data.caption, data.image, data.shared == 1, data.size)

    override val identifyString: String
        get() = "Trophy:$name"

    /**
     * On the IO dispatcher, yields Latest when the image already exists locally, otherwise New.
     */
    private suspend fun checkInternal(context: Context): UpdateListItemState = withContext(Dispatchers.IO) {
        if (Trophy(
                context,
                MyDatabaseManager(context)
            )
                .existImage(image)
        ) UpdateListItemState.Latest
        else UpdateListItemState.New
    }

    /**
     * Skips the disk check for items already Latest and returns this same instance.
     */
    suspend fun check(context: Context): OnlineTrophy =
        if (state == UpdateListItemState.Latest) this
        else copy(state = checkInternal(context))

    /**
     * Matches by image alone, so items differing only in name or state count as the same entry;
     * equalTo also requires equal state.
     */
    override fun isSame(other: UpdateListItem) = (other is OnlineTrophy && image == other.image)

    override fun equalTo(other: UpdateListItem) =
        (other is OnlineTrophy && image == other.image && state == other.state)

    override val displayName: BindingText by lazy { buildDisplayName(this) }

    override suspend fun update(
        context: Context,
        downloader: TabletFileDownloader,
        publishProgress: suspend (Long) -> Unit
    ): OnlineTrophy = try {
        val trophyImageFile = Trophy(context, null).getTrophyImageFile(image)
        val result = downloader.downloadTrophy(
            context,
            image,
            trophyImageFile,
            shared
        ).getOrThrow()
        // A false download result becomes NotForYouSupported; a true result re-checks the disk so
        // the state reflects the saved file.
        if (!result) copy(state = ErrorType.NotForYouSupported.asState()) else
            copy(state = checkInternal(context))
    } catch (e: Throwable) {
        copy(state = ErrorType.ExceptionThrown.asState(e))
    }

    companion object {
        // Stores the received trophy list and registers its local event keys, then maps it to list items
        suspend fun saveAndGetTrophyList(
            context: Context,
            trophyList: DataTrophyList
        ): Result<List<OnlineTrophy>> = runCatching {
            val trophy = Trophy(
                context,
                MyDatabaseManager(context)
            )
            withContext(Dispatchers.IO) {
                trophy.setTrophyListDb(trophyList.trophies)
                trophyList.localTrophies.forEach {
                    EventManager(context).addEventKey(it)
                }
            }
            // Mapping runs only after the database write and event key registration have finished.
            withContext(Dispatchers.Default) {
                trophyList.trophies.map { OnlineTrophy(it) }
            }
        }

        private fun buildDisplayName(trophy: OnlineTrophy) =
            Text(R.string.update_list_item_trophy).plus(Text(trophy.name))
    }
}
