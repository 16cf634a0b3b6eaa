/*
 * Shows one page of the top menu. The page index comes from the navigation arguments, and the
 * TopMenuViewModel comes from the grandparent fragment. Every state the view model emits is
 * written into the page's binding.
 */
package jp.co.telvitia.hiraku.menu.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.hiraku.collectOnLifecycle
import jp.co.telvitia.hiraku.databinding.FragmentTopMenuPageBinding
import jp.co.telvitia.hiraku.menu.state.TopMenuState
import jp.co.telvitia.hiraku.menu.vm.TopMenuViewModel

class TopMenuPageFragment : Fragment(R.layout.fragment_top_menu_page) {

    /**
     * The view model belongs to the parent of the parent fragment. Lookup throws if either level
     * is missing.
     */
    private val viewModel: TopMenuViewModel by viewModels(
        ownerProducer = { requireParentFragment().requireParentFragment() }
    )

    private val args by navArgs<TopMenuPageFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentTopMenuPageBinding.bind(view)
        binding.model = viewModel
        binding.page = args.page

        // Each emitted state replaces the one held by the binding.
        collectOnLifecycle(viewModel, this) {
            renderState(binding, it)
        }
    }

    private fun renderState(binding: FragmentTopMenuPageBinding, state: TopMenuState) {
        binding.state = state
    }
}
