/*
 * Shows one message dialog whose content is a Param held in an activity-scoped
 * MessageDialogViewModel, found by the key stored in the arguments under KEY_PARAM. onViewCreated
 * looks up that Param, binds it and the view model to the layout and wires the three buttons. Each
 * button reports its result with markClosed and then calls dismiss(), which runs onDismiss and
 * reports Dismiss for the same Param, so a button press makes two markClosed calls, the button
 * result first. If no Param matches the key, the dialog dismisses itself and reports nothing,
 * because param is still null.
 */
package jp.co.telvitia.hiraku.common

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.fragment.app.activityViewModels
import jp.co.telvitia.hiraku.BaseDialogFragment
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.hiraku.common.MessageDialogViewModel.DialogResult
import jp.co.telvitia.hiraku.common.MessageDialogViewModel.Param
import jp.co.telvitia.hiraku.databinding.FragmentMessageDialogBinding

class MessageDialogFragment : BaseDialogFragment(R.layout.fragment_message_dialog) {

    /**
     * Scoped to the activity, so it is the same instance that holds the Param list and that
     * receives the results.
     */
    private val viewModel: MessageDialogViewModel by activityViewModels()

    /**
     * Set only once onViewCreated finds a match; while it is null, onDismiss skips markClosed.
     */
    private var param: Param? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        param?.let {
            viewModel.markClosed(it, DialogResult.Dismiss)
        }
    }

    @Suppress("DEPRECATION")
    override fun onStart() {
        super.onStart()
        // Runs only when the SDK is 21 or lower and both the negative and neutral resource ids are
        // nonzero; a null param makes the check false.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP &&
            param?.let { it.negativeResId != 0 && it.neutralResId != 0 } == true
        ) {
            // API 21以下でボタンが3つある場合は横幅をここで調整。
            dialog?.window?.let { window ->
                val width = window.context.resources.getDimensionPixelSize(
                    R.dimen.message_dialog_width_three_buttons_bugfix
                )
                // Keeps the current height and replaces only the width.
                val height = window.attributes.height
                window.setLayout(width, height)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentMessageDialogBinding.bind(view)
        binding.model = viewModel
        val key = arguments?.getString(KEY_PARAM)
        // Reads the current state once, so a Param added later is not seen; with no arguments the
        // key is null and matches only a Param whose key is null.
        val param = viewModel.state.value.params.firstOrNull { it.key == key } ?: run {
            dismiss()
            return
        }
        // Stored before the listeners are wired so that onDismiss can report for this Param.
        this.param = param
        binding.param = param
        // When false, back presses and outside touches do not close the dialog, so only the
        // buttons lead to onDismiss.
        isCancelable = param.cancelable
        binding.positiveButton.setOnClickListener { onPositiveClick(param, it) }
        binding.negativeButton.setOnClickListener { onNegativeClick(param, it) }
        binding.neutralButton.setOnClickListener { onNeutralClick(param, it) }
    }

    private fun onPositiveClick(param: Param, view: View) {
        viewModel.markClosed(param, DialogResult.Positive)
        dismiss()
    }

    private fun onNegativeClick(param: Param, view: View) {
        viewModel.markClosed(param, DialogResult.Negative)
        dismiss()
    }

    private fun onNeutralClick(param: Param, view: View) {
        viewModel.markClosed(param, DialogResult.Neutral)
        dismiss()
    }

    companion object {
        /** The argument that holds the [Param.key] of the param this dialog shows. */
        const val KEY_PARAM = "KEY_PARAM"
    }
}
