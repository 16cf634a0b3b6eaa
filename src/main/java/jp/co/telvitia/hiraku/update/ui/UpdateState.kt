/*
 * Holds the update screen's immutable state and derives what the screen shows and enables. Raw
 * fields change through copy, while getters and lazy lists compute visibility, enablement and the
 * rows to show. Items flow from itemList or mergedItemList, through the needUpdate filter, into
 * displayList. The message fields are fixed once in init, so each copy computes them again.
 */
package jp.co.telvitia.hiraku.update.ui

import jp.co.telvitia.hiraku.R
import jp.co.telvitia.hiraku.foryou.ForYouClientState
import jp.co.telvitia.hiraku.foryou.ForYouServerState
import jp.co.telvitia.hiraku.update.common.UpdateListItem
import jp.co.telvitia.hiraku.update.foryou.ForYouUpdateClient
import jp.co.telvitia.tool.common.BindingText
import jp.co.telvitia.tool.common.Text

data class UpdateState(
    val feature: UpdateFeature = UpdateFeature.Usb,
    val viewMode: UpdateViewMode = UpdateViewMode.UNDEFINED,
    val itemList: List<UpdateListItem> = emptyList(),
    val mergedItemList: List<UpdateListItem> = emptyList(),
    val updateTarget: UpdateListItem? = null,
    val message: BindingText = Text(""),
    val firstProgress: UpdateProgress? = null,
    val secondProgress: UpdateProgress? = null,
    val canceled: Boolean = false,
    val displayAll: Boolean = false,
    val displayDetail: Boolean = false,
    val events: List<UpdateEvent> = emptyList(),
    val useOnlineUpdate: Boolean = false,
    val usbMounted: Boolean = false,
    val forYouRequests: Set<Pair<String, String>> = emptySet(),
    val forYouConnectors: List<ForYouUpdateClient.Connector> = emptyList(),
    val serverState: ForYouServerState = ForYouServerState(),
    val clientState: ForYouClientState = ForYouClientState(),
    val productState: ProductState = ProductState()
) {

    /**
     * Lazy, so it is computed once per instance; copy builds a new instance and computes it again.
     */
    val needUpdateList: List<UpdateListItem> by lazy {
        targetItemList.filter { it.needUpdate }
    }

    /**
     * Only firstProgress decides whether an update is running; secondProgress alone does not
     * count.
     */
    val running: Boolean
        get() = firstProgress != null

    val networkVisible: Boolean
        get() = feature != UpdateFeature.Usb

    val forYouClientEnabled: Boolean
        get() = forYouUpdateMode && hasUpdate

    val forYouServerEnabled: Boolean
        get() = forYouUpdateMode && displayList.isEmpty()

    /**
     * Only the first connector is used, and none while online update is chosen, in which case init
     * shows the "target none" text.
     */
    val forYouConnectorOrNull: ForYouUpdateClient.Connector?
        get() = if (useOnlineUpdate) null else forYouConnectors.getOrNull(0)

    val cancellable: Boolean
        get() = running && !canceled

    val updateVisible: Boolean
        get() = hasUpdate

    /**
     * All four conditions must hold: ForYou with useOnlineUpdate false and no connectors gives
     * false, and so does Usb with usbMounted false.
     */
    val updateEnabled: Boolean
        get() = !running &&
            (!forYouUpdateMode || useOnlineUpdate || forYouConnectorOrNull != null) &&
            (!usbUpdateMode || usbMounted) &&
            (viewMode != UpdateViewMode.PRODUCT || productState.updateEnabled)

    val unmountEnabled: Boolean
        get() = usbMounted && !running

    val updateMessage: Int
    val forYouTabletNumber: Text
    val forYouSending: Boolean
    val forYouSendingMessage: Text

    /**
     * With displayAll set, every target item is shown; otherwise only those that need updating.
     */
    val displayList: List<UpdateListItem> by lazy {
        if (displayAll) targetItemList else needUpdateList
    }

    val title: Int
        get() = feature.title

    /**
     * Also resets canceled, so the next run can be cancelled again; all other fields are kept.
     */
    fun clearProgress(): UpdateState =
        copy(
            firstProgress = null,
            secondProgress = null,
            canceled = false
        )

    /**
     * APP mode counts as having an update even when the list is empty.
     */
    private val hasUpdate: Boolean
        get() = viewMode == UpdateViewMode.APP || needUpdateList.isNotEmpty()

    val usbUpdateMode: Boolean
        get() = feature == UpdateFeature.Usb

    private val forYouUpdateMode: Boolean
        get() = feature == UpdateFeature.ForYou

    /**
     * displayDetail picks the unmerged items; otherwise the grouped mergedItemList is used.
     */
    private val targetItemList: List<UpdateListItem> by lazy {
        if (displayDetail) itemList else mergedItemList
    }

    /**
     * Must stay below the lazy declarations it reads through running and displayList, because
     * delegates are set in declaration order and would still be null if read earlier.
     */
    init {
        updateMessage = when {
            viewMode == UpdateViewMode.LIST || viewMode == UpdateViewMode.PRODUCT -> {
                when {
                    running -> {
                        if (canceled) R.string.update_cancel_running else R.string.update_update_running
                    }
                    // Only LIST shows "latest" for an empty list; PRODUCT with nothing to show
                    // gets 0, meaning no message.
                    viewMode == UpdateViewMode.LIST && displayList.isEmpty() -> {
                        R.string.update_latest
                    }
                    else -> {
                        0
                    }
                }
            }
            else -> {
                0
            }
        }

        forYouTabletNumber =
            forYouConnectorOrNull?.let { Text(it.tabletNumber) } ?: Text(R.string.update_foryou_client_target_none)

        forYouSending = forYouRequests.isNotEmpty()

        forYouSendingMessage = if (forYouSending) {
            // Joins the second element of each request pair, so ("a","X") and ("b","Y") give "X,
            // Y".
            Text(R.string.update_foryou_server_sending, forYouRequests.joinToString(", ") { it.second })
        } else {
            Text("")
        }
    }

}
