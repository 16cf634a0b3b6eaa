/*
 * Shows the wallpaper list screen: it inflates the data-bound layout, sends list taps and long
 * presses to the view model, and copies the model's state flow into the binding. The fragment
 * keeps no selection state; the close button finishes the host activity.
 */
package jp.co.telvitia.hiraku.wallpaper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import jp.co.telvitia.hiraku.databinding.FragmentWallpaperBinding
import kotlinx.coroutines.launch

class WallpaperFragment : Fragment() {
    /**
     * Scoped to this fragment, so it survives configuration changes.
     */
    private val model: WallpaperViewModel by viewModels()

    private fun selectWallpaper(data: WallpaperData) {
        model.onWallpaperDataSelected(data)
    }

    private fun longClickWallpaper(data: WallpaperData) {
        model.onWallpaperDataLongClicked(data)
    }

    /**
     * Takes a View so it fits setOnClickListener as a method reference.
     */
    private fun closeActivity(v: View) {
        requireActivity().finish()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentWallpaperBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner

            wallpaperList.apply {
                itemAnimator = null
                // Rows report their WallpaperData back through the two handlers above.
                adapter = WallpaperListAdapter(
                    ::selectWallpaper,
                    ::longClickWallpaper
                )
            }

            closeWallpaper.setOnClickListener(::closeActivity)
        }

        // Push the view model's state into the binding while the fragment is started
        viewLifecycleOwner.lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Each emission replaces the binding's whole state.
                    model.state.collect { state -> binding.state = state }
                }
            }
        }

        return binding.root
    }

    companion object
}
