/*
 * Shows the category grid screen by binding CategoryViewModel to the layout, pushing each state it
 * emits into the binding and dispatching each event it emits. Events go to the activity-scoped
 * MenuViewModel, to a child dialog, or to navigation toward the content menu. CategoryViewModel is
 * scoped to this fragment, while MenuViewModel is shared through the activity. A MenuEvent
 * therefore reaches other screens only through publishEvent. The dialog is shown and later looked
 * up under the same "Dialog" tag, so both branches must keep that string in step.
 */
package jp.co.telvitia.hiraku.menu.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.hiraku.collectOnLifecycle
import jp.co.telvitia.hiraku.databinding.FragmentCategoryMenuBinding
import jp.co.telvitia.hiraku.menu.state.CloseCategoryDialog
import jp.co.telvitia.hiraku.menu.state.MenuEvent
import jp.co.telvitia.hiraku.menu.state.OpenCategoryDialog
import jp.co.telvitia.hiraku.menu.state.ToContentMenu
import jp.co.telvitia.hiraku.menu.util.DisplayNameOnLayoutChangeListener
import jp.co.telvitia.hiraku.menu.util.DisplayNameUtil
import jp.co.telvitia.hiraku.menu.vm.CategoryViewModel
import jp.co.telvitia.hiraku.menu.vm.MenuViewModel
import jp.co.telvitia.tool.common.safeNavigate

/**
 * [カテゴリ一覧メニュー]
 * グリッド状のボタンでカテゴリを表示するメニュー画面.
 */
internal class CategoryMenuFragment : Fragment(R.layout.fragment_category_menu) {

    private val viewModel: MenuViewModel by activityViewModels()
    private val categoryViewModel: CategoryViewModel by viewModels()
    private val args: CategoryMenuFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Init runs only on a first creation. After recreation the saved state is non-null, init
        // is skipped, and the view model keeps whatever it already holds.
        if (savedInstanceState == null) {
            categoryViewModel.init(args.categoryCode, args.includeAll, args.forceGrouping)
        }

        // This reload runs on every view creation, not only the first, and before the binding is
        // built.
        DisplayNameUtil.reload(requireContext())
        val binding = FragmentCategoryMenuBinding.bind(view).apply {
            model = categoryViewModel
            // One shared listener object is attached to all nine grid buttons.
            with(DisplayNameOnLayoutChangeListener) {
                gridButton1.addOnLayoutChangeListener(this)
                gridButton2.addOnLayoutChangeListener(this)
                gridButton3.addOnLayoutChangeListener(this)
                gridButton4.addOnLayoutChangeListener(this)
                gridButton5.addOnLayoutChangeListener(this)
                gridButton6.addOnLayoutChangeListener(this)
                gridButton7.addOnLayoutChangeListener(this)
                gridButton8.addOnLayoutChangeListener(this)
                gridButton9.addOnLayoutChangeListener(this)
            }
        }

        // The first lambda puts each state into the binding, and the second dispatches each event.
        categoryViewModel.collectOnLifecycle(this, {
            binding.state = it
        }) {
            when (it) {
                is MenuEvent -> {
                    viewModel.publishEvent(it)
                }
                OpenCategoryDialog -> {
                    CategoryDialogFragment.show(childFragmentManager, "Dialog")
                }
                // If no fragment has the tag, or it is not a DialogFragment, the chain stops and
                // nothing is dismissed.
                CloseCategoryDialog -> {
                    childFragmentManager.findFragmentByTag("Dialog")
                        ?.let { it as? DialogFragment }
                        ?.dismissAllowingStateLoss()
                }
                is ToContentMenu -> {
                    // Only the category code is passed, so backEnabled takes its default of true.
                    findNavController().safeNavigate(
                        CategoryMenuFragmentDirections
                            .actionCategoryMenuFragmentToContentMenuFragment(it.categoryCode)
                    )
                }
            }
        }
    }

}
