/*
 * Acts as the home screen: it schedules background workers, starts a service, binds MenuViewModel
 * to the layout, and turns each menu state the view model emits into one action. An action either
 * launches another screen, opens a content item, or moves the navigation back stack. Input from
 * the fragments reaches the view model, and its states are collected here in onCreate. The back
 * key is also forwarded to viewModel.back() rather than closing the activity directly. In onCreate
 * the service is started before super.onCreate, and the nav host fragment must already exist in
 * the inflated layout before its controller is looked up.
 */
package jp.co.telvitia.SubetewoHiraku

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.NavHostFragment
import jp.co.telvitia.SubetewoHiraku.browser.GktBrowserChecker
import jp.co.telvitia.SubetewoHiraku.history.UploadHistoryWorker
import jp.co.telvitia.SubetewoHiraku.playlist.PlayList
import jp.co.telvitia.SubetewoHiraku.provider.PdfPasswordProvider
import jp.co.telvitia.SubetewoHiraku.time.GetTimestampWorker
import jp.co.telvitia.SubetewoHiraku.usb.UsbFileManager
import jp.co.telvitia.SubetewoHiraku.util.AppUtil
import jp.co.telvitia.SubetewoHiraku.util.ContentUtil
import jp.co.telvitia.SubetewoHiraku.util.DirectAppDownloadActivity
import jp.co.telvitia.SubetewoHiraku.util.DummyPdfReader
import jp.co.telvitia.SubetewoHiraku.util.MovieListLoader
import jp.co.telvitia.SubetewoHiraku.util.startActivityWithStopLock
import jp.co.telvitia.hiraku.BaseActivity
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.hiraku.applyOrientationChangeable
import jp.co.telvitia.hiraku.collectOnLifecycle
import jp.co.telvitia.hiraku.databinding.ActivityMenuBinding
import jp.co.telvitia.hiraku.exam.ExamActivity
import jp.co.telvitia.hiraku.menu.state.ApplyOrientationChangeable
import jp.co.telvitia.hiraku.menu.state.Back
import jp.co.telvitia.hiraku.menu.state.BackToHome
import jp.co.telvitia.hiraku.menu.state.ContentType
import jp.co.telvitia.hiraku.menu.state.OpenApp
import jp.co.telvitia.hiraku.menu.state.OpenContent
import jp.co.telvitia.hiraku.menu.state.OpenExam
import jp.co.telvitia.hiraku.menu.state.OpenOshogyo
import jp.co.telvitia.hiraku.menu.state.OpenPlaylist
import jp.co.telvitia.hiraku.menu.state.OpenVideo
import jp.co.telvitia.hiraku.menu.state.OpenWebSite
import jp.co.telvitia.hiraku.menu.state.ToDirectAppDownload
import jp.co.telvitia.hiraku.menu.state.ToForYouUpdate
import jp.co.telvitia.hiraku.menu.state.ToLockSettings
import jp.co.telvitia.hiraku.menu.state.ToManageWriteSettings
import jp.co.telvitia.hiraku.menu.state.ToOnlineUpdate
import jp.co.telvitia.hiraku.menu.state.ToSystemSettings
import jp.co.telvitia.hiraku.menu.vm.MenuViewModel
import jp.co.telvitia.hiraku.service.HirakuService
import jp.co.telvitia.hiraku.update.ui.UpdateActivity
import jp.co.telvitia.tool.common.DeviceModel
import jp.co.telvitia.tool.common.Toaster
import jp.co.telvitia.tool.common.report.ErrorReportWorker
import kotlinx.coroutines.launch

/**
 * ホーム画面
 */
class MainActivity : BaseActivity() {

    companion object {
        /**
         * JvmStatic lets Java code call start as a static method, and the launch goes through
         * AppUtil.startActivity rather than calling context.startActivity directly.
         */
        @JvmStatic
        fun start(context: Context) {
            AppUtil.startActivity(context, Intent(context, MainActivity::class.java))
        }
    }

    /**
     * viewModels scopes this instance to the activity, so it survives configuration changes, and
     * the same object is bound to the layout and collected below.
     */
    private val viewModel by viewModels<MenuViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        //初回の起動でタイムスタンプの取得
        if (savedInstanceState == null) {
            // savedInstanceState is null only on a fresh launch, so recreating the activity, for
            // example after rotation, does not schedule these workers again.
            GetTimestampWorker.start(applicationContext)
            UploadHistoryWorker.start(applicationContext, 30)
        }
        //サービスの起動(初回の起動でUSBが刺さっていない場合のみtrueを渡す)
        val needUpdate = (savedInstanceState == null &&
                !UsbFileManager.getInstance().isAttached(this))
        // Runs on every onCreate, recreations included; needUpdate is true only on a fresh launch
        // with no USB device attached, and false on every recreation whatever the USB state.
        HirakuService.start(applicationContext, needUpdate)
        // The service and workers use the application context rather than the activity.
        super.onCreate(savedInstanceState)
        //Viewの作成
        val binding: ActivityMenuBinding = DataBindingUtil.setContentView(
            this, R.layout.activity_menu
        )
        // Without a lifecycle owner, LiveData-backed expressions in the layout would not update.
        binding.lifecycleOwner = this
        binding.model = viewModel
        //コントローラーの作成
        val navHostFragment = checkNotNull(
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        )
        val navController = NavHostFragment.findNavController(navHostFragment)

        //メニューイベントの監視
        viewModel.collectOnLifecycle(this, { }) { menuState ->
            when (menuState) {
                is ToSystemSettings -> startActivityWithStopLock(menuState.action)
                ToOnlineUpdate -> UpdateActivity.startOnlineUpdate(this)
                ToForYouUpdate -> UpdateActivity.startForYouUpdate(this)
                ToDirectAppDownload -> AppUtil.startActivity(
                    this, Intent(this, DirectAppDownloadActivity::class.java)
                )
                is OpenContent -> {
                    val content = menuState.content
                    when (content.contentType) {
                        // A HEADER entry produces no action.
                        ContentType.HEADER -> {
                            //処理なし
                        }
                        ContentType.VIDEO -> {
                            // Unlike the OpenVideo branch below, the fourth argument is fixed at
                            // false here instead of coming from the state.
                            MovieListLoader.load(
                                this,
                                content.categoryCode,
                                content.code,
                                false,
                                false,
                                null
                            )
                        }
                        ContentType.DOCUMENT -> {
                            // A plain document is opened with a null password URI, whereas
                            // OpenOshogyo supplies one from PdfPasswordProvider.
                            DummyPdfReader.resetAndOpen(
                                this, PdfProvider.getCodeUri(content.code), null
                            )
                        }
                        ContentType.STREAMING -> {
                            GktBrowserChecker.launch(this, content.code)
                        }
                        ContentType.EXAM -> {
                            // toInt throws NumberFormatException when the code is not a decimal
                            // integer string, and nothing here catches it.
                            ExamActivity.start(this, content.code.toInt())
                        }
                        ContentType.ALBUM -> {
                            ContentUtil.open(this, content.code, 0)
                        }
                    }
                }
                is OpenVideo -> {
                    val categoryCode = menuState.categoryCode
                    // With no category code, the video is opened as a single item through
                    // ContentUtil; with one, the category list is loaded and startNext is passed
                    // through.
                    if (categoryCode == null) {
                        ContentUtil.open(this, menuState.code, null)
                    } else {
                        MovieListLoader.load(
                            this,
                            menuState.categoryCode,
                            menuState.code,
                            menuState.startNext,
                            false,
                            null
                        )
                    }

                }
                is OpenOshogyo -> {
                    DummyPdfReader.resetAndOpen(
                        this,
                        PdfProvider.getOshogyoUri(menuState.name),
                        PdfPasswordProvider.getOshogyoUri(menuState.name)
                    )
                }
                is OpenWebSite -> GktBrowserChecker.launch(this, menuState.code)
                is OpenExam -> ExamActivity.start(this, menuState.examId)
                is OpenPlaylist -> PlayList.getInstance().start(this, menuState.code)
                is OpenApp -> {
                    // Any exception from runExtraApp is reported with the "OpenApp" tag and the
                    // package name instead of crashing the activity; the toast appears only when
                    // runExtraApp returns true.
                    runCatching {
                        if (AppUtil.runExtraApp(this, menuState.packageName)) {
                            Toaster.show(
                                this,
                                R.string.pdf_reader_debug,
                                Toast.LENGTH_LONG
                            )
                        }
                    }.onFailure {
                        ErrorReportWorker.sendSingle(this, "OpenApp", menuState.packageName, it)
                    }
                }
                ToLockSettings -> {
                    // On the device model flagged by DeviceModel, an explicit keyguard settings
                    // component is targeted, chosen by whether the API level is 21 or higher;
                    // every other device gets the generic security settings screen.
                    val intent: Intent = if (DeviceModel.isYogaTablet2) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            Intent(Intent.ACTION_MAIN).apply {
                                setClassName(
                                    "com.lenovo.keyguard.settings",
                                    "com.lenovo.keyguard.settings.KeyguardSettingsActivity"
                                )
                            }
                        } else {
                            Intent().apply {
                                setClassName(
                                    "com.android.keyguard",
                                    "com.lenovo.keyguard.app.settings.KeyguardSettingsActivity"
                                )
                            }
                        }
                    } else {
                        Intent(Settings.ACTION_SECURITY_SETTINGS)
                    }
                    startActivityWithStopLock(intent)
                }
                ToManageWriteSettings -> {
                    // ACTION_MANAGE_WRITE_SETTINGS exists only from API 23, so older versions fall
                    // back to the app details screen; both use a package URI so the page opens for
                    // this app.
                    startActivityWithStopLock(
                        Intent(
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                Settings.ACTION_MANAGE_WRITE_SETTINGS
                            } else {
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            }
                        ).apply {
                            data = Uri.parse("package:${packageName}")
                        }
                    )
                }
                ApplyOrientationChangeable -> applyOrientationChangeable()
                // popBackStack returns false when there is no destination to pop, and then the
                // activity finishes.
                Back -> if (!navController.popBackStack()) finish()
                // With inclusive set to false, topMenuFragment stays on the stack; if it is
                // already the current destination or is absent, nothing is popped and the activity
                // finishes.
                BackToHome -> if (!navController.popBackStack(R.id.topMenuFragment, false)) {
                    finish()
                }
            }
        }
        //コンテンツ用の音量を使う
        lifecycleScope.launch {
            // The block runs again each time the activity reaches RESUMED, so volume keys adjust
            // media volume rather than the ringer while this screen is in front.
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                volumeControlStream = AudioManager.STREAM_MUSIC
            }
        }
        //バックキーの処理
        onBackPressedDispatcher.addCallback(this) {
            // The callback is tied to this activity's lifecycle and replaces the default
            // finish-on-back, so leaving the screen happens only through the Back state handled
            // above.
            viewModel.back()
        }
    }
}
