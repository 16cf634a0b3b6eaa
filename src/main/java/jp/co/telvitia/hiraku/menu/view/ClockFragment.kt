/*
 * Shows the current time on an analog ClockView and as digital text, refreshing in a loop while
 * the screen is resumed. A stored boolean decides whether seconds are shown. The two radio buttons
 * write that boolean and uncheck each other. On every tick the loop reads the Yes button's checked
 * state to choose the format, text size and delay. The screen is kept on only while the loop runs.
 */
package jp.co.telvitia.hiraku.menu.view

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.tool.common.booleanSharedPreference
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Locale

class ClockFragment : Fragment(R.layout.fragment_clock) {
    /**
     * Stored through booleanSharedPreference under SHOW_SECONDS. requireContext() throws before
     * the fragment is attached, so it is passed as a lambda instead of being called when the field
     * is initialized.
     */
    private var showSeconds by booleanSharedPreference(
        { requireContext() },
        SHOW_SECONDS
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // 直前の状態に戻るボタン
        ViewCompat.requireViewById<Button>(view, R.id.closeButton).apply {
            setOnClickListener { findNavController().navigateUp() }
        }

        val clockView: ClockView = ViewCompat.requireViewById(view, R.id.clockView)
        val clockText: TextView = ViewCompat.requireViewById(view, R.id.clockText)
        val secondDisplayYes: RadioButton = ViewCompat.requireViewById<RadioButton>(view, R.id.secondDisplayYes).apply {
            // The initial checks come from the stored value, so exactly one of the pair starts
            // checked.
            isChecked = showSeconds
            setOnClickListener {
                showSeconds = true
                isChecked = true
                // The other button is looked up by id because secondDisplayNo is declared only
                // after this block. Both buttons are set by hand, and the clicked one is
                // re-checked explicitly.
                ViewCompat.requireViewById<RadioButton>(view, R.id.secondDisplayNo).isChecked = false
            }
        }
        val secondDisplayNo: RadioButton = ViewCompat.requireViewById<RadioButton>(view, R.id.secondDisplayNo).apply {
            isChecked = !showSeconds
            setOnClickListener {
                showSeconds = false
                isChecked = true
                ViewCompat.requireViewById<RadioButton>(view, R.id.secondDisplayYes).isChecked = false
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The block starts each time the lifecycle reaches RESUMED and is cancelled when it
            // falls below that state. Cancelling interrupts the pending delay and runs the finally
            // block.
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                try {
                    view.keepScreenOn = true

                    while (true) {
                        val now = Calendar.getInstance()
                        val h = now.get(Calendar.HOUR_OF_DAY)
                        val m = now.get(Calendar.MINUTE)
                        val s = now.get(Calendar.SECOND)
                        // The button state is read on every pass, so a click takes effect on the
                        // next tick without restarting the loop.
                        if (secondDisplayYes.isChecked) {
                            // 秒まで表示
                            clockView.setTime(h, m, s)
                            clockText.text = String.format(Locale.UK, "%02d:%02d:%02d", h, m, s)
                            clockText.setTextSize(
                                TypedValue.COMPLEX_UNIT_PX,
                                resources.getDimension(R.dimen.clock_text_size_seconds)
                            )
                            // Polling every 200 ms shows a new second within about 200 ms of its
                            // change, and ClockView redraws only when the values differ.
                            delay(200)
                        } else {
                            // 秒なし
                            clockView.setTime(h, m, null)
                            clockText.text = String.format(Locale.UK, "%02d:%02d", h, m)
                            clockText.setTextSize(
                                TypedValue.COMPLEX_UNIT_PX,
                                resources.getDimension(R.dimen.clock_text_size)
                            )
                            delay(1000)
                        }
                    }
                } finally {
                    view.keepScreenOn = false
                }
            }
        }
    }

    companion object {
        private const val SHOW_SECONDS = "ClockFragment.SHOW_SECONDS"
    }
}
