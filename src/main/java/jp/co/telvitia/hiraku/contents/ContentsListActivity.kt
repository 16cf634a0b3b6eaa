/*
 * Shows a list of contents whose view model can run in delete mode, depending on the launching
 * intent. Intent extras fix the mode first, then the data-bound layout and a RecyclerView are set
 * up on the same ContentsListViewModel. State emissions feed both the adapter list and the
 * binding, while one-shot events are turned into navigation, browser launches or dialogs through
 * MessageDialogViewModel. While the activity is resumed, data is reloaded and dialog button
 * results are routed back to the view model's handlers.
 */
package jp.co.telvitia.hiraku.contents

import android.os.Bundle
import android.provider.Settings
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import jp.co.telvitia.SubetewoHiraku.browser.GktBrowserChecker
import jp.co.telvitia.SubetewoHiraku.util.ContentUtil
import jp.co.telvitia.SubetewoHiraku.util.startActivityWithStopLock
import jp.co.telvitia.hiraku.BaseActivity
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.hiraku.collectOnLifecycle
import jp.co.telvitia.hiraku.common.MessageDialogViewModel
import jp.co.telvitia.hiraku.databinding.ActivityDeleteContentBinding
import jp.co.telvitia.hiraku.update.ui.UpdateActivity
import jp.co.telvitia.tool.common.setListScroller
import kotlinx.coroutines.launch

class ContentsListActivity : BaseActivity() {
    private val viewModel: ContentsListViewModel by viewModels()
    private val dialogViewModel: MessageDialogViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Delete mode reads the boolean value of its extra (false when absent), but the
        // online-update flag only checks that the extra exists, so it is true even if that extra
        // holds false.
        viewModel.setMode(
            deleteMode = intent?.getBooleanExtra("EXTRA_DELETE_ENABLED", false) ?: false,
            fromOnlineUpdate = intent?.hasExtra("EXTRA_FROM_ONLINE_UPDATE") ?: false,
        )

        val binding = DataBindingUtil.setContentView<ActivityDeleteContentBinding>(this, R.layout.activity_delete_content)
        binding.model = viewModel

        binding.listView.apply {
            layoutManager = LinearLayoutManager(this@ContentsListActivity)
            // With no item animator, lists passed to submitList are applied without change
            // animations.
            itemAnimator = null
            adapter = ContentsListAdapter(viewModel)
            // The cast holds because a LinearLayoutManager was assigned just above, so the
            // dividers follow its orientation.
            addItemDecoration(DividerItemDecoration(this@ContentsListActivity, (layoutManager as LinearLayoutManager).orientation))
        }
        // スクロールアップ／ダウンボタンのセットアップ
        setListScroller(binding.listView, binding.scrollUpButton, binding.scrollDownButton)

        // 表示状態の描画
        viewModel.collectOnLifecycle(this, { state ->
            (binding.listView.adapter as ContentsListAdapter).submitList(state.displayList)
            // The adapter cast relies on the ContentsListAdapter set in the apply block above.
            binding.state = state
        }) { event ->
            when (event) {
                ContentsListEvent.Finish -> finish()
                // The update screen is started before this activity finishes, so it is not left
                // behind this list on the back stack.
                ContentsListEvent.ToOnlineUpdate -> {
                    UpdateActivity.startOnlineUpdate(this)
                    finish()
                }
                ContentsListEvent.ToInternetSettings -> {
                    startActivityWithStopLock(Settings.ACTION_WIFI_SETTINGS)
                }
                ContentsListEvent.OpenPurchaseDialog -> {
                    PurchaseDialogFragment().show(supportFragmentManager, null)
                }
                ContentsListEvent.ToChargeCoupon -> {
                    GktBrowserChecker.launch(applicationContext, "charge_coupon")
                }
                ContentsListEvent.OpenOfflinePurchaseDialog -> {
                    OfflinePurchaseDialogFragment().show(supportFragmentManager, null)
                }
                is ContentsListEvent.OpenCatalog -> {
                    // The selected item's catalogPage is passed to ContentUtil.open together with
                    // the fixed key.
                    ContentUtil.open(this, "om9zz", event.item.catalogPage)
                }

                // ダイアログ表示
                is ContentsListEvent.ShowMessage -> dialogViewModel.show(supportFragmentManager, event.message, *event.formatArgs)
                is ContentsListEvent.ShowMessageString -> dialogViewModel.show(supportFragmentManager, event.message)
                is ContentsListEvent.ShowConfirm -> dialogViewModel.showConfirm(supportFragmentManager, event.message, event.ok, event.cancel, *event.formatArgs)
                is ContentsListEvent.ShowSelection -> dialogViewModel.showSelection(supportFragmentManager, event.message, event.ok, event.cancel, event.neutral, *event.formatArgs)
            }
        }

        // Each time the activity reaches RESUMED, the block runs again and calls loadData. Leaving
        // RESUMED cancels the block, including the dialog collector it launched.
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.loadData()

                launch {
                    // Each dialog callback drops its first argument and forwards only which, so
                    // the view model tells dialogs apart by that value.
                    dialogViewModel.collectEvents(
                        onPositive = { _, which -> viewModel.onPositive(which) },
                        onNegative = { _, which -> viewModel.onNegative(which) },
                        onNeutral = { _, which -> viewModel.onNeutral(which) },
                        onDismiss = { _, which -> viewModel.onDismiss(which) },
                    )
                }
            }
        }
    }

    // region オプションメニュー処理

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // 戻るボタンの追加
        menu.add(Menu.NONE, Menu.FIRST, 0, R.string.back)
        // Menu.FIRST doubles as the item id matched in onOptionsItemSelected.
        menu.findItem(Menu.FIRST).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Both the added back item and the action bar home button close the screen.
            Menu.FIRST, android.R.id.home -> {
                // Backボタン相当の処理
                finish()
                return true
            }
        }

        // Any other item falls back to the default handling.
        return super.onOptionsItemSelected(item)
    }

    // endregion

    companion object
}
