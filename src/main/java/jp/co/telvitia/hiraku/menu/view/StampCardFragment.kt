/*
 * Displays one page of a stamp card. It binds the layout to a view model owned two fragments up,
 * so every page under that owner reads the same state. The page number comes from the navigation
 * arguments, and each StampCardState the view model emits is written into the binding.
 */
package jp.co.telvitia.hiraku.menu.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.hiraku.collectOnLifecycle
import jp.co.telvitia.hiraku.databinding.FragmentStampCardBinding
import jp.co.telvitia.hiraku.menu.state.StampCardState
import jp.co.telvitia.hiraku.menu.vm.StampCardViewModel

class StampCardFragment : Fragment(R.layout.fragment_stamp_card) {
    // The view model is shared with the grandparent fragment.
    private val viewModel: StampCardViewModel by viewModels(ownerProducer = {
        requireParentFragment().requireParentFragment()
    })
    private val args: StampCardFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentStampCardBinding.bind(view)
        binding.model = viewModel
        binding.page = args.page
        // Each state delivered here replaces the binding's state variable, which the layout
        // expressions read.
        collectOnLifecycle(viewModel, this) {
            binding.bindState(it)
        }
    }

    private fun FragmentStampCardBinding.bindState(state: StampCardState) {
        this.state = state
    }
}
