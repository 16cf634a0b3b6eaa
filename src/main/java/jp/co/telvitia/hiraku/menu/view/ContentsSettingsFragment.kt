/*
 * Binds the settings layout to its fragment-scoped view model, pushes that model's state into the
 * binding, hands its events to the activity-scoped menu model, and loads settings on each resume.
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
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.hiraku.collectOnLifecycle
import jp.co.telvitia.hiraku.databinding.FragmentContentsSettingsBinding
import jp.co.telvitia.hiraku.menu.vm.ContentsSettingsViewModel
import jp.co.telvitia.hiraku.menu.vm.MenuViewModel
import kotlinx.coroutines.launch

class ContentsSettingsFragment : Fragment(R.layout.fragment_contents_settings) {

  /**
   * Activity-scoped, so one instance is shared across the fragments of the same activity.
   */
  private val menuViewModel by activityViewModels<MenuViewModel>()
  internal val viewModel by viewModels<ContentsSettingsViewModel>()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    val binding = FragmentContentsSettingsBinding.bind(view).apply {
      // The view's lifecycle owner stops binding observers when the view is destroyed, not only
      // when the fragment is.
      lifecycleOwner = viewLifecycleOwner
      model = viewModel
    }

    viewModel.collectOnLifecycle(
      this,
      collectState = { binding.state = it },
      collectEvent = menuViewModel::publishEvent
    )

    viewLifecycleOwner.lifecycleScope.launch {
      // Reload the settings each time the fragment is resumed.
      lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        // The block is cancelled whenever the fragment drops below RESUMED and started again on
        // the next resume.
        viewModel.load()
      }
    }
  }
}
