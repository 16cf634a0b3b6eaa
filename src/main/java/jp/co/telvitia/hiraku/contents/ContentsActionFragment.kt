/*
 * Shows the contents action area, bound to the ContentsListViewModel shared by the activity; each
 * state passed to the collectOnLifecycle callback is written into binding.state.
 */
package jp.co.telvitia.hiraku.contents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import jp.co.telvitia.hiraku.collectOnLifecycle
import jp.co.telvitia.hiraku.databinding.FragmentContentsActionBinding

class ContentsActionFragment : Fragment() {
    /**
     * Scoped to the activity, so this fragment sees the same model instance as the activity's
     * other fragments.
     */
    private val viewModel by activityViewModels<ContentsListViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = FragmentContentsActionBinding.inflate(inflater, container, false)
        binding.model = viewModel
        viewModel.collectOnLifecycle(this) { state ->
            binding.state = state
        }
        return binding.root
    }
}
