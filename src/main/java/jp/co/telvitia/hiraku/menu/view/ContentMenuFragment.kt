/*
 * Shows the content list for one category. onViewCreated initialises the fragment-scoped
 * ContentViewModel from the navigation arguments, binds it to the layout and gives the
 * RecyclerView a ContentListAdapter over that view model. It then collects the view model's state
 * and events for the view's lifecycle. Each state goes through bindState into the binding and the
 * list. MenuEvent values are passed to the activity-scoped MenuViewModel, and OpenStampDialog
 * opens a child dialog. Separately, the view model's onResume is called whenever the fragment is
 * resumed.
 */
package jp.co.telvitia.hiraku.menu.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.hiraku.collectOnLifecycle
import jp.co.telvitia.hiraku.databinding.FragmentContentMenuBinding
import jp.co.telvitia.hiraku.menu.state.ContentState
import jp.co.telvitia.hiraku.menu.state.MenuEvent
import jp.co.telvitia.hiraku.menu.state.OpenStampDialog
import jp.co.telvitia.hiraku.menu.util.DisplayNameUtil
import jp.co.telvitia.hiraku.menu.vm.ContentViewModel
import jp.co.telvitia.hiraku.menu.vm.MenuViewModel
import jp.co.telvitia.tool.common.setListScroller
import kotlinx.coroutines.launch

class ContentMenuFragment : Fragment(R.layout.fragment_content_menu) {
    /**
     * Activity-scoped, so this fragment only forwards MenuEvent values to it and leaves their
     * handling to it.
     */
    private val viewModel by activityViewModels<MenuViewModel>()
    /**
     * Fragment-scoped: the instance is kept as long as this fragment is, across view recreation.
     */
    internal val contentViewModel by viewModels<ContentViewModel>()
    private val args by navArgs<ContentMenuFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs on every view creation, including a view rebuilt from the back stack, so init can
        // receive the same arguments more than once.
        contentViewModel.init(args.categoryCode, args.backEnabled)
        DisplayNameUtil.reload(requireContext())
        val binding = FragmentContentMenuBinding.bind(view)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.model = contentViewModel
        binding.itemList.apply {
            val layoutManager =
                LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
            this.layoutManager = layoutManager
            // With no animator, list updates from submitList appear at once, without change
            // animations.
            this.itemAnimator = null
            this.adapter = ContentListAdapter(contentViewModel)
            this.addItemDecoration(
                DividerItemDecoration(
                    requireActivity(),
                    layoutManager.orientation
                )
            )
        }
        setListScroller(binding.itemList, binding.scrollUpButton, binding.scrollDownButton)

        // States and events are delivered only through this call; the `when` covers the MenuEvent
        // type and the OpenStampDialog object.
        contentViewModel.collectOnLifecycle(
            this, collectState = { state -> bindState(binding, state) },
            collectEvent = { event ->
                when (event) {
                    is MenuEvent -> viewModel.publishEvent(event)
                    // Shown in the child fragment manager under the tag "stamp".
                    OpenStampDialog -> StampDialogFragment.show(childFragmentManager, "stamp")
                }
            }
        )

        // Notify the view model each time the fragment is resumed
        viewLifecycleOwner.lifecycleScope.launch {
            // Suspends until the lifecycle reaches RESUMED, then runs the block; it runs again on
            // every later resume.
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                contentViewModel.onResume()
            }
        }
    }

    companion object {
        /**
         * Takes the binding as a parameter, so it needs no fragment instance.
         */
        fun bindState(binding: FragmentContentMenuBinding, state: ContentState) {
            binding.state = state

            val listAdapter = binding.itemList.adapter
            // The type check skips the list update when the adapter is null or of another type,
            // while the binding state is still set.
            if (listAdapter is ContentListAdapter) {
                listAdapter.submitList(state.listItems)
            }
        }
    }
}
