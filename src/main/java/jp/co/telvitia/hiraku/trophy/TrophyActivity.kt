/*
 * Runs the trophy list screen. The activity binds TrophyViewModel to the layout and hands each
 * emitted TrophyState to bindState, which refreshes the list adapter. One-off events open the
 * trophy dialog, close the screen, or show an OK/Cancel prompt through dialogViewModel. Confirming
 * that prompt invalidates the view model and then opens the online update screen.
 */
package jp.co.telvitia.hiraku.trophy

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import jp.co.telvitia.SubetewoHiraku.util.AppUtil
import jp.co.telvitia.hiraku.BaseActivity
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.hiraku.collectOnLifecycle
import jp.co.telvitia.hiraku.common.MessageDialogViewModel
import jp.co.telvitia.hiraku.databinding.ActivityTrophyBinding
import jp.co.telvitia.hiraku.update.ui.UpdateActivity
import jp.co.telvitia.tool.common.setListScroller
import kotlinx.coroutines.launch

class TrophyActivity : BaseActivity() {
    companion object {
        fun start(context: Context) {
            val intent = Intent(context, TrophyActivity::class.java)
            AppUtil.startActivity(context, intent)
        }
    }

    private val viewModel: TrophyViewModel by viewModels()
    private val dialogViewModel: MessageDialogViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<ActivityTrophyBinding>(this, R.layout.activity_trophy)
        binding.model = viewModel

        val itemList = binding.itemList
        val scrollUpButton = binding.scrollUpButton
        val scrollDownButton = binding.scrollDownButton

        itemList.run {
            layoutManager = LinearLayoutManager(this@TrophyActivity)
            // With the animator set to null, list changes from submitList are drawn without item
            // animations.
            itemAnimator = null
            adapter = TrophyListAdapter(viewModel, this@TrophyActivity)
        }
        setListScroller(itemList, scrollUpButton, scrollDownButton)

        // States go to bindState, and the trailing block handles one-off events.
        collectOnLifecycle(viewModel, this, { bindState(binding, it) }) { event ->
            when (event) {
                OpenTrophyDialog -> {
                    TrophyDialogFragment.show(supportFragmentManager, "Dialog")
                }
                Finish -> {
                    finish()
                }
                is ConfirmOnlineUpdate -> {
                    // The chosen message id matters later, because the positive-button handler
                    // below matches on it.
                    val messageId = if (event.initial) {
                        R.string.trophy_confirm_online_update_initial
                    } else {
                        R.string.trophy_confirm_online_update_new
                    }
                    dialogViewModel.showOkCancel(
                            supportFragmentManager,
                            messageId
                    )
                }
            }
        }

        // While resumed, react to the OK result of the online update confirmation dialog
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch {
                    dialogViewModel.collectEvents(onPositive = { _, messageId ->
                        when (messageId) {
                            R.string.trophy_confirm_online_update_initial,
                            R.string.trophy_confirm_online_update_new -> {
                                // Invalidation runs before the update screen opens, so it comes
                                // before the onResume call when the user returns.
                                viewModel.invalidate()
                                UpdateActivity.startOnlineUpdate(this@TrophyActivity)
                            }
                        }
                    })
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, including the first one after onCreate.
        viewModel.loadIfEmpty()
    }
}

/**
 * Sets the state on the binding for the layout expressions, then submits listItems. The type check
 * skips the list update if the adapter is not a TrophyListAdapter.
 */
private fun bindState(
        binding: ActivityTrophyBinding,
        state: TrophyState
) {
    binding.state = state

    val adapter = binding.itemList.adapter
    if (adapter is TrophyListAdapter) {
        adapter.submitList(state.listItems)
    }
}
