/*
 * Shows a title-less, cancelable dialog whose contents come from a CategoryViewModel shared with
 * the parent fragment. The view is bound once in onViewCreated, and each state the view model
 * emits is then pushed into the binding. The dialog must be shown through a fragment's child
 * FragmentManager, because requireParentFragment throws when no parent fragment exists.
 */
package jp.co.telvitia.hiraku.menu.view

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import jp.co.telvitia.hiraku.BaseDialogFragment
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.hiraku.collectOnLifecycle
import jp.co.telvitia.hiraku.databinding.FragmentCategoryDialogBinding
import jp.co.telvitia.hiraku.menu.util.DisplayNameOnLayoutChangeListener
import jp.co.telvitia.hiraku.menu.vm.CategoryViewModel

class CategoryDialogFragment : BaseDialogFragment(R.layout.fragment_category_dialog) {
    // Scoped to the parent fragment so the view model is shared with it
    private val categoryViewModel: CategoryViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).apply {
        // The title feature has to be removed here, before the dialog's content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentCategoryDialogBinding.bind(view).also {
            it.model = categoryViewModel
            // The same listener object is attached to all six grid buttons.
            it.gridButton1.addOnLayoutChangeListener(DisplayNameOnLayoutChangeListener)
            it.gridButton2.addOnLayoutChangeListener(DisplayNameOnLayoutChangeListener)
            it.gridButton3.addOnLayoutChangeListener(DisplayNameOnLayoutChangeListener)
            it.gridButton4.addOnLayoutChangeListener(DisplayNameOnLayoutChangeListener)
            it.gridButton5.addOnLayoutChangeListener(DisplayNameOnLayoutChangeListener)
            it.gridButton6.addOnLayoutChangeListener(DisplayNameOnLayoutChangeListener)
        }
        // The back key can dismiss the dialog, not just the close button.
        isCancelable = true

        binding.closeButton.setOnClickListener {
            dismiss()
        }
        // Each emitted state replaces the whole bound state, and collection follows this
        // fragment's lifecycle.
        categoryViewModel.collectOnLifecycle(this) { state ->
            binding.state = state
        }
    }

    companion object {
        fun show(manager: FragmentManager, tag: String) {
            CategoryDialogFragment().show(manager, tag)
        }
    }
}
