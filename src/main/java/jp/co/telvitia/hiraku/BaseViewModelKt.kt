/*
 * Lifecycle-aware collection helpers for EventAndroidViewModel. Each overload launches in the
 * owner's lifecycleScope and collects state, and optionally events, through flowWithLifecycle,
 * which stops collection below STARTED and restarts it on return. Fragment overloads bind to
 * viewLifecycleOwner, so they must be called while the fragment's view exists, otherwise Fragment
 * throws.
 */
@file:JvmName("BaseViewModelKt")

package jp.co.telvitia.hiraku

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

fun <E, T> EventAndroidViewModel<E, T>.collectOnLifecycle(
    fragment: Fragment,
    collectState: (T) -> Unit
) {
    collectOnLifecycleInternal(
        lifecycleOwner = fragment.viewLifecycleOwner,
        collectState = collectState,
    )
}

private fun <E, T> EventAndroidViewModel<E, T>.collectOnLifecycleInternal(
    lifecycleOwner: LifecycleOwner,
    collectState: (T) -> Unit,
    collectEvent: (suspend (E) -> Unit)? = null,
) {
    lifecycleOwner.lifecycleScope.launch {
        // On each restart the StateFlow replays its current value, so collectState sees the latest
        // state again after the owner returns to STARTED.
        state.flowWithLifecycle(lifecycleOwner.lifecycle)
            .collect {
                collectState(it)
            }
    }

    collectEvent?.also { collectEvent ->
        lifecycleOwner.lifecycleScope.launch {
            // Unlike consumeAsFlow, receiveAsFlow leaves the channel open when collection is
            // cancelled, so collection can resume after a stop. Each event reaches only one
            // collector.
            events.receiveAsFlow().flowWithLifecycle(lifecycleOwner.lifecycle).collect {
                collectEvent(it)
            }
        }
    }
}

fun <E, T> EventAndroidViewModel<E, T>.collectOnLifecycle(
    activity: FragmentActivity,
    collectState: (T) -> Unit,
    collectEvent: suspend (E) -> Unit
) {
    collectOnLifecycleInternal(
        lifecycleOwner = activity,
        collectState = collectState,
        collectEvent = collectEvent,
    )
}

fun <E, T> EventAndroidViewModel<E, T>.collectOnLifecycle(
    fragment: Fragment,
    collectState: (T) -> Unit,
    collectEvent: suspend (E) -> Unit
) {
    collectOnLifecycleInternal(
        lifecycleOwner = fragment.viewLifecycleOwner,
        collectState = collectState,
        collectEvent = collectEvent,
    )
}

/**
 * These non-extension forms need a distinct JVM name because each would otherwise compile to the
 * same static signature as the matching extension, whose receiver becomes the first parameter.
 */
@JvmName("collectOnLifecycleOf")
fun <E, T> collectOnLifecycle(
    viewModel: EventAndroidViewModel<E, T>,
    fragment: Fragment,
    collectState: (T) -> Unit
) = viewModel.collectOnLifecycle(fragment, collectState)

@JvmName("collectOnLifecycleOf")
fun <E, T> collectOnLifecycle(
    viewModel: EventAndroidViewModel<E, T>,
    fragment: Fragment,
    collectState: (T) -> Unit,
    collectEvent: suspend (E) -> Unit
) = viewModel.collectOnLifecycle(fragment, collectState, collectEvent)

@JvmName("collectOnLifecycleOf")
fun <E, T> collectOnLifecycle(
    viewModel: EventAndroidViewModel<E, T>,
    activity: FragmentActivity,
    collectState: (T) -> Unit,
    collectEvent: suspend (E) -> Unit
) = viewModel.collectOnLifecycle(activity, collectState, collectEvent)
