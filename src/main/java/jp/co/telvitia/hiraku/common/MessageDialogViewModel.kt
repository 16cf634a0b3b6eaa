/*
 * Tracks which message dialogs are open and which of their results are still waiting to be
 * handled, holding both in one StateFlow. show adds a Param to the state and then opens a
 * MessageDialogFragment that is given only the param's key. markClosed removes the param and, once
 * collectEvents has started, queues the button result. collectEvents handles queued results one at
 * a time. The list of open params is saved as JSON through the SavedStateHandle and read back in
 * init; queued events and the collect flag are not saved.
 */
package jp.co.telvitia.hiraku.common

import android.app.Application
import android.os.Bundle

import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import com.google.gson.reflect.TypeToken

import jp.co.telvitia.hiraku.R
import jp.co.telvitia.tool.common.Text
import jp.co.telvitia.tool.common.report.ErrorReportWorker

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.UUID

class MessageDialogViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle,
) : AndroidViewModel(application) {

    enum class DialogResult {
        Positive, Negative, Neutral, Dismiss
    }

    /**
     * Param is not a data class, so the contains and minus calls on the params list compare by
     * reference. Only the same instance that was added can be found or removed.
     */
    class Param(
        val tag: String? = null,
        val resId: Int = 0,
        private val formatArgs: Array<out Any> = arrayOf(),
        private val message: String? = null,
        val positiveResId: Int = android.R.string.ok,
        val negativeResId: Int = 0,
        val neutralResId: Int = 0,
        val cancelable: Boolean = true,
        val progress: Boolean = false
    ) {
        /**
         * Saved with the param, so each fragment finds its own param again after a restore.
         */
        val key: String = UUID.randomUUID().toString()

        val messageText: Text
            get() {
                // Builds a new Text from the message, the resource id and the format args each
                // time it is read.
                return Text(message, resId, *formatArgs)
            }
    }

    /**
     * params holds dialogs that are shown and not yet closed. events holds param and result pairs
     * in the order the dialogs closed.
     */
    data class DialogState(
        val params: List<Param> = emptyList(),
        val events: List<Pair<Param, DialogResult>> = emptyList(),
        val collect: Boolean = false, // イベントを保持する
    )

    private val _state = MutableStateFlow(DialogState())
    val state: StateFlow<DialogState> = _state

    init {
        // LONG_OR_DOUBLE matters for the Any-typed formatArgs. A saved format argument of 3 comes
        // back as Long 3 instead of Double 3.0.
        savedStateHandle.get<Bundle>(KEY_STATE)?.let { bundle ->
            bundle.getString(KEY_DIALOG_PARAM)?.let { param ->
                val params = GsonBuilder()
                    .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
                    .create()
                    .fromJson<List<Param>>(param, object : TypeToken<List<Param>>() {}.type)
                updateState { setParams(params) }
            }
        }
        // The provider runs only when state is saved, so it writes whatever params are still open
        // at that moment.
        savedStateHandle.setSavedStateProvider(KEY_STATE) {
            bundleOf(
                KEY_DIALOG_PARAM to Gson().toJson(state.value.params)
            )
        }
    }

    private fun DialogState.startCollecting() = copy(collect = true)
    private fun DialogState.addParam(param: Param) = copy(params = params + param)
    private fun DialogState.removeParam(param: Param) = copy(params = params - param)
    private fun DialogState.addEvent(param: Param, result: DialogResult) = copy(events = events + (param to result))
    private fun DialogState.removeEvent(param: Param, result: DialogResult) = copy(events = events - (param to result))
    private fun DialogState.setParams(params: List<Param>) = copy(params = params)

    /**
     * Switches to the main dispatcher so the non-atomic read and write in updateState runs on the
     * main thread.
     */
    suspend fun suspendUpdateState(update: DialogState.() -> DialogState) =
        withContext(Dispatchers.Main) { updateState(update) }

    private fun updateState(update: DialogState.() -> DialogState) {
        _state.value = _state.value.update()
    }

    /**
     * StateFlow collection never completes, so this suspends until its coroutine is cancelled.
     * With events [A to Positive, B to Dismiss], A's callback runs first. Removing A emits a state
     * holding only B, which is then handled. contentResId is 0 for dialogs built from a plain
     * string.
     */
    suspend fun collectEvents(
        onPositive: (suspend (tag: String?, contentResId: Int?) -> Unit)? = null,
        onNegative: (suspend (tag: String?, contentResId: Int?) -> Unit)? = null,
        onNeutral: (suspend (tag: String?, contentResId: Int?) -> Unit)? = null,
        onDismiss: (suspend (tag: String?, contentResId: Int?) -> Unit)? = null,
    ) {
        // Results of dialogs that close before this runs are dropped, because markClosed queues
        // events only while collect is true.
        suspendUpdateState { startCollecting() }
        state.collect { dialogState ->
            dialogState.events.firstOrNull()?.let { event ->
                val tag = event.first.tag
                val contentResId = event.first.resId
                when (event.second) {
                    DialogResult.Positive -> onPositive?.invoke(tag, contentResId)
                    DialogResult.Negative -> onNegative?.invoke(tag, contentResId)
                    DialogResult.Neutral -> onNeutral?.invoke(tag, contentResId)
                    DialogResult.Dismiss -> onDismiss?.invoke(tag, contentResId)
                }
                suspendUpdateState { removeEvent(event.first, event.second) }
            }
        }
    }

    /**
     * A second call for a param that was already removed does nothing, so only the first result of
     * each dialog is queued.
     */
    fun markClosed(param: Param, result: DialogResult) {
        if (state.value.params.contains(param)) {
            updateState { removeParam(param) }
            if (state.value.collect) {
                updateState { addEvent(param, result) }
            }
        }
    }

    fun show(manager: FragmentManager, param: Param) {
        // The param is in the state before the fragment is created and shown.
        updateState { addParam(param) }
        viewModelScope.launch(Dispatchers.Main) {
            try {
                MessageDialogFragment().apply {
                    arguments = bundleOf(MessageDialogFragment.KEY_PARAM to param.key)
                }.show(manager, param.tag)
            } catch (e: Exception) {
                // Any exception while showing is reported with the dialog's resolved text and is
                // not rethrown.
                val context = getApplication<Application>()
                val reportMessage = "Show Dialog Failed: ${param.messageText.toString(context)}"
                ErrorReportWorker.sendSingle(context, "MessageDialog", reportMessage, e)
            }
        }
    }

    fun showConfirm(
        manager: FragmentManager,
        @StringRes resId: Int,
        @StringRes positiveResId: Int,
        @StringRes negativeResId: Int,
        vararg formatArgs: Any
    ) = show(manager, Param(resId = resId, formatArgs = formatArgs, positiveResId = positiveResId, negativeResId = negativeResId))

    /**
     * Uses the default OK positive button with a Cancel negative button.
     */
    fun showOkCancel(manager: FragmentManager, @StringRes resId: Int, vararg formatArgs: Any) =
        show(manager, Param(resId = resId, formatArgs = formatArgs, negativeResId = R.string.cancel))

    fun showSelection(
        manager: FragmentManager,
        @StringRes resId: Int,
        @StringRes positiveResId: Int,
        @StringRes negativeResId: Int,
        @StringRes neutralResId: Int,
        vararg formatArgs: Any
    ) = show(
        manager,
        Param(
            resId = resId,
            formatArgs = formatArgs,
            positiveResId = positiveResId,
            negativeResId = negativeResId,
            neutralResId = neutralResId
        )
    )

    /**
     * Uses only the default OK button.
     */
    fun show(manager: FragmentManager, @StringRes resId: Int, vararg formatArgs: Any) = show(manager, Param(resId = resId, formatArgs = formatArgs))

    /**
     * The dialog shows the given string as it is, and its resId stays 0.
     */
    fun show(manager: FragmentManager, message: String) = show(manager, Param(message = message))

    companion object {
        private const val KEY_STATE = "KEY_STATE"
        private const val KEY_DIALOG_PARAM = "KEY_DIALOG_PARAM"
    }
}
