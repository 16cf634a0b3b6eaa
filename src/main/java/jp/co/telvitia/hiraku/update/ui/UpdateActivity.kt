/*
 * Runs one of three update flows (online, for-you or USB), picked from the launch intent's extras,
 * and binds UpdateViewModel state to three RecyclerViews. Each time the screen is resumed, it
 * calls viewModel.onResume() and collects the state flow. For each state it feeds lists to the
 * adapters for the current view mode, turns keep-screen-on on or off, handles the first queued
 * event and then reports that event back with eventPerformed. Dialog button results go back into
 * the view model through MessageDialogViewModel. License-input events queue script runs on a
 * WebView-backed ScriptRunner, and its callback passes the results to the view model.
 */
package jp.co.telvitia.hiraku.update.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import jp.co.telvitia.SubetewoHiraku.FileUtil
import jp.co.telvitia.SubetewoHiraku.usb.ScriptRunner
import jp.co.telvitia.SubetewoHiraku.usb.UsbFileManager
import jp.co.telvitia.SubetewoHiraku.util.AppUtil
import jp.co.telvitia.SubetewoHiraku.util.startActivityWithStopLock
import jp.co.telvitia.hiraku.BaseFragmentActivity
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.hiraku.common.MessageDialogViewModel
import jp.co.telvitia.hiraku.contents.ContentsListActivity
import jp.co.telvitia.hiraku.databinding.ActivityUpdateBinding
import kotlinx.coroutines.launch

class UpdateActivity : BaseFragmentActivity() {

    /**
     * Scoped to this activity, so it outlives configuration changes; that is why the feature is
     * set only on first creation.
     */
    private val viewModel: UpdateViewModel by viewModels()
    private val dialogViewModel: MessageDialogViewModel by viewModels()

    companion object {
        // onCreate checks only whether the extra is present, not its boolean value.
        fun startOnlineUpdate(context: Context) {
            AppUtil.startActivity(context, Intent(context, UpdateActivity::class.java).apply {
                putExtra("FEATURE_ONLINE", true)
            })
        }

        fun startForYouUpdate(context: Context) {
            AppUtil.startActivity(context, Intent(context, UpdateActivity::class.java).apply {
                putExtra("FEATURE_FORYOU", true)
            })
        }

        // Exposed as a static method for Java callers.
        @JvmStatic
        fun startUsbUpdate(context: Context) {
            // With no feature extra, onCreate falls through to the USB branch.
            AppUtil.startActivity(context, Intent(context, UpdateActivity::class.java))
        }

        // Returns true only when the SD card path is non-null, exists, and UsbFileManager reports
        // the device attached. In that case startUsbUpdate runs, and its Unit result is non-null,
        // so the comparison yields true; any failed check makes the chain null and returns false
        // without starting anything.
        fun startUsbUpdateWhenNeeded(context: Context): Boolean {
            return FileUtil.getSdCardPath(context)?.takeIf { it.exists() }
                ?.takeIf { UsbFileManager.getInstance().isAttached(context) }
                ?.let {
                    startUsbUpdate(context)
                } != null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On recreation the retained view model already holds the feature, so it is not set again.
        if (savedInstanceState == null) {
            // Online is checked first, so an intent carrying both extras starts the online flow.
            if (intent?.hasExtra("FEATURE_ONLINE") == true) {
                viewModel.setFeature(UpdateFeature.Online)
            } else if (intent?.hasExtra("FEATURE_FORYOU") == true) {
                viewModel.setFeature(UpdateFeature.ForYou)
            } else {
                // USB debug mode is on only when the intent action is ACTION_MAIN.
                UsbFileManager.setDebugMode(Intent.ACTION_MAIN == intent.action)
                viewModel.setFeature(UpdateFeature.Usb)
            }
        }

        val activityBinding = DataBindingUtil.setContentView<ActivityUpdateBinding>(this, R.layout.activity_update)
            .apply {
                // Setting the lifecycle owner lets observable data bound in the layout update the
                // views.
                lifecycleOwner = this@UpdateActivity
                model = viewModel
                input = viewModel.input
            }
        with(activityBinding.mainView.updateList) {
            val lm = LinearLayoutManager(this@UpdateActivity)
            layoutManager = lm
            adapter = UpdateListAdapter(viewModel)
            addItemDecoration(DividerItemDecoration(this@UpdateActivity, lm.orientation))
        }
        with(activityBinding.productView.productList) {
            val lm = LinearLayoutManager(this@UpdateActivity)
            layoutManager = lm
            adapter = ProductListAdapter(viewModel)
            // Item animations are turned off for both product lists, so resubmitted lists appear
            // without animated changes.
            itemAnimator = null
            addItemDecoration(DividerItemDecoration(this@UpdateActivity, lm.orientation))
        }
        with(activityBinding.productView.productCheckedList) {
            val lm = LinearLayoutManager(this@UpdateActivity)
            layoutManager = lm
            adapter = SimpleListAdapter()
            itemAnimator = null
            addItemDecoration(DividerItemDecoration(this@UpdateActivity, lm.orientation))
        }

        // Back does not close the activity directly; it asks the view model, and the activity
        // closes only when a Finish event arrives.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.finish()
            }
        })

        // One runner and one listener are created per onCreate and shared by every InputLicense
        // event.
        val jsRunner = ScriptRunner(WebView(this))
        val scriptListener =
            ScriptRunner.ScriptListener { scriptName, args, result ->
                handleLicenseInput(this, scriptName, args, result)
            }
        // Remembers the last applied flag so the window is changed only when the desired value
        // flips.
        var keepScreenOn = false
        lifecycleScope.launch {
            // The block restarts each time the activity reaches RESUMED and is cancelled when it
            // drops below, so onResume and both collectors run once per resume.
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {

                viewModel.onResume()

                launch {
                    viewModel.state.collect { uiState ->
                        activityBinding.state = uiState
                        // Only the adapters for the visible mode get new lists; the other mode's
                        // adapters keep their last lists until that mode is shown.
                        if (uiState.viewMode == UpdateViewMode.LIST) {
                            (activityBinding.mainView.updateList.adapter as? UpdateListAdapter)
                                ?.submitList(uiState.displayList)
                        }
                        if (uiState.viewMode == UpdateViewMode.PRODUCT) {
                            (activityBinding.productView.productList.adapter as? ProductListAdapter)
                                ?.submitList(uiState.productState.productList)
                            (activityBinding.productView.productCheckedList.adapter as? SimpleListAdapter)
                                ?.submitList(uiState.productState.checkedProductNameList)
                        }
                        // Keep the screen on while an update or the server is running.
                        val nextOn = uiState.running || uiState.serverState.started
                        if (keepScreenOn != nextOn) {
                            keepScreenOn = nextOn
                            if (nextOn) {
                                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                            } else {
                                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                            }
                        }
                        // Only the head of the events list is handled per emission; any further
                        // events wait for a later state emission.
                        uiState.events.firstOrNull()?.let { event ->
                            when (event) {
                                UpdateEvent.Finish -> {
                                    finish()
                                }

                                is UpdateEvent.ShowMessage -> {
                                    dialogViewModel.show(supportFragmentManager, event.res)
                                }

                                UpdateEvent.HideSoftInput -> {
                                    ContextCompat.getSystemService(
                                        this@UpdateActivity,
                                        InputMethodManager::class.java
                                    )
                                        ?.hideSoftInputFromWindow(
                                            activityBinding.root.windowToken, 0
                                        )
                                }

                                UpdateEvent.InternetSetting -> {
                                    startActivityWithStopLock(android.provider.Settings.ACTION_WIFI_SETTINGS)
                                }

                                UpdateEvent.PurchaseContents -> {
                                    AppUtil.startActivity(
                                        this@UpdateActivity,
                                        Intent(
                                            this@UpdateActivity,
                                            ContentsListActivity::class.java
                                        ),
                                        bundleOf(
                                            "EXTRA_FROM_ONLINE_UPDATE" to true
                                        )
                                    )
                                }

                                is UpdateEvent.ShowConfirm -> {
                                    dialogViewModel.showConfirm(
                                        supportFragmentManager,
                                        event.message,
                                        event.ok,
                                        event.cancel,
                                        *event.formatArgs
                                    )
                                }

                                UpdateEvent.UsbConfirm -> {
                                    // The neutral button offers unmounting; its result comes back
                                    // through onNeutral below, and OK through onPositive.
                                    dialogViewModel.showSelection(
                                        supportFragmentManager,
                                        R.string.update_confirm_close_usb,
                                        R.string.ok,
                                        R.string.cancel,
                                        R.string.usb_update_button_unMount,
                                    )
                                }

                                is UpdateEvent.InputLicense -> {
                                    // Each PDF id queues one script run with that id as its only
                                    // argument. Achievements pass "direct" first and then the
                                    // achievement, and handleLicenseInput uses that first argument
                                    // to tell the two cases apart.
                                    event.pdfSet.forEach { pdfId ->
                                        jsRunner.addTarget(
                                            scriptListener,
                                            "license_input.js",
                                            pdfId
                                        )
                                    }
                                    event.achievementSet.forEach { achievement ->
                                        jsRunner.addTarget(
                                            scriptListener,
                                            "license_input.js",
                                            "direct",
                                            achievement
                                        )
                                    }
                                    // Execution starts only after all targets for this event are
                                    // queued.
                                    jsRunner.startExecute()
                                }
                            }
                            // Reported after handling in every branch, including after finish().
                            viewModel.eventPerformed(event)
                        }
                    }

                }

                launch {
                    // Button results without a "which" value are ignored.
                    dialogViewModel.collectEvents(
                        onPositive = { _, which ->
                            which?.let { viewModel.onPositive(it) }
                        },
                        onNeutral = { _, which ->
                            which?.let { viewModel.onNeutral(it) }
                        }
                    )
                }

            }
        }
    }

    /**
     * Script callback from ScriptRunner. With args ["direct", "A1"] and value "x" it calls
     * checkAndSetUsbAchievement("A1", "x"). With args ["p7"] it calls setUsbLicense("p7", value).
     * Results from other scripts, and null or empty results, are ignored.
     */
    private fun handleLicenseInput(
        activity: UpdateActivity,
        scriptName: String,
        args: Array<String>,
        value: String?
    ) {
        if (scriptName == "license_input.js") {
            if (!value.isNullOrEmpty()) {
                // A missing argument or an exception from the view model is printed and swallowed,
                // so one bad result does not crash the activity.
                kotlin.runCatching {
                    when (val type = args[0]) {
                        "direct" -> {
                            activity.viewModel.checkAndSetUsbAchievement(args[1], value)
                        }

                        else -> {
                            activity.viewModel.setUsbLicense(type, value)
                        }
                    }
                }.exceptionOrNull()?.printStackTrace()
            }
        }
    }

}
