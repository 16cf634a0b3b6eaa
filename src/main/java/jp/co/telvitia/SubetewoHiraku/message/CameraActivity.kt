/*
 * Runs a camera screen that either records video with a selectable time setting or takes photos,
 * depending on the method spinner. The integer mStatus moves the screen through its states. Button
 * clicks, callbacks from TimeCounter, CameraRecorder and CameraPhotograph, and confirmed dialogs
 * each change that status, and displayReload then redraws the controls to match. Callbacks that
 * touch views are moved onto the main thread with mHandler.post or runOnUiThread. Saving runs on a
 * worker thread and posts its result back. A shared isBlock flag, cleared by a java.util.Timer,
 * debounces the buttons.
 */
package jp.co.telvitia.SubetewoHiraku.message

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.media.CamcorderProfile
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import jp.co.telvitia.SubetewoHiraku.Utility
import jp.co.telvitia.hiraku.BaseFragmentActivity
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.hiraku.common.MessageDialogViewModel
import kotlinx.coroutines.launch
import java.util.Timer
import java.util.TimerTask

/**
 * Registers itself as the listener for the time counter, the video recorder and the photo taker,
 * so their callbacks feed the same status machine.
 */
class CameraActivity : BaseFragmentActivity(),
    TimeCounter.TimeCounterListener,
    CameraRecorder.CameraRecorderListener,
    CameraPhotograph.CameraPhotographListener
{
    companion object {
    }

    // All lateinit views and helpers are assigned in init(), which onCreate calls right after
    // setContentView; any use before that throws.
    private lateinit var mPreview: CameraPreview
    private lateinit var mCameraRecorder: CameraRecorder
    private lateinit var mCameraPhotograph: CameraPhotograph
    private lateinit var mCameraSwitchButton: Button
    private lateinit var mRecButton: Button
    private lateinit var mQuitButton: Button
    private lateinit var mTimeSpinner: Spinner
    private lateinit var mTimerTextView: TextView
    private lateinit var mMethodSpinner: Spinner
    private lateinit var mQualitySpinner: Spinner

    // The Timer behind the current debounce window; notHit replaces it on each click.
    private var mTimer: Timer?=null
    // Null until the first successful recStart; recEnd and recCancel stop it but never clear it.
    private var mTimeCounter: TimeCounter?=null
    val dialogViewModel: MessageDialogViewModel by viewModels()
    private val  mHandler: Handler = Handler(Looper.getMainLooper())
    private var mStatus: Int = 0;
    // True while a debounce window is open; the record, quit and switch handlers all return early
    // while it is set.
    private var isBlock: Boolean = false;
    // Each pair holds a display label and an integer count; the time spinner's adapter is built on
    // this list, so spinner positions index it directly.
    private var mTimeItemList:MutableList<Pair<String, Int>> = mutableListOf()

    // Timer ticks are posted to the main looper, where updateTimerText decides whether to show the
    // time or redraw.
    override fun onCountTime(time: String) {
        mHandler.post { updateTimerText(time) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camera);
        init();

        // Dialog events are collected only while the activity is RESUMED. The callback's title id
        // selects the action: the recording-cancel dialog cancels the recording, and the exit
        // dialog finishes the activity.
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch {
                    dialogViewModel.collectEvents({ supportFragmentManager, titleId ->
                        if (titleId == R.string.message_rec_cancel_confirm) {
                            recCancel()
                        } else if (titleId == R.string.message_exit_confirm) {
                            finish()
                        }
                    })
                }
            }
        }
    }

    // Status is checked here and again inside endRecOnUiThread, because it may leave 1 between
    // posting and running.
    override fun onFinish() {
        if (mStatus == 1) {
            runOnUiThread(Runnable {
                endRecOnUiThread()
            })
        }
    }

    // Same double check as onFinish, for the recorder's own end-of-recording callback.
    override fun onFinishRecord() {
        if (mStatus == 1) {
            runOnUiThread(Runnable {
                finishRecOnUiThread()
            })
        }
    }

    // A recording in progress is cancelled when the screen pauses; a finished but unsaved
    // recording (status 2) is left as is.
    override fun onPause() {
        super.onPause()
        if (mStatus == 1) {
            recCancel()
        }
    }

    override fun onResume() {
        super.onResume()
        displayReload()
    }

    override fun onTakePhoto() {
        shutterAnimation()
    }

    override fun onTakePhotoError(msgId: Int) {
        dialogViewModel.show(supportFragmentManager, msgId)
    }

    // mStatus: 0 = movie idle, 1 = recording, 2 = recorded and waiting for save or cancel, 3 =
    // photo mode, 4 = saving. This method redraws all controls for the current method and status.
    private fun displayReload() {
        // The movie branch only handles statuses 0 to 2, so during saving (4) the controls stay as
        // they were. The photo branch ignores the status.
        if (isMovie()) {
            // 撮影
            mTimerTextView.visibility = View.VISIBLE
            if (mStatus == 0) {
                // 待機
                mTimeSpinner.visibility = View.VISIBLE
                mMethodSpinner.visibility = View.VISIBLE
                mQualitySpinner.visibility = View.VISIBLE
                mRecButton.setText(R.string.message_camera_record_start)
                mQuitButton.setText(R.string.message_camera_quit)

                // The switch button is shown only when the preview reports a second camera.
                if (mPreview.canSwitchCamera()) {
                    mCameraSwitchButton.visibility = View.VISIBLE
                } else {
                    mCameraSwitchButton.visibility = View.INVISIBLE
                }

                timeReload()
            } else if (mStatus == 1) {
                mTimeSpinner.visibility = View.INVISIBLE
                mMethodSpinner.visibility = View.INVISIBLE
                mQualitySpinner.visibility = View.INVISIBLE
                mRecButton.setText(R.string.message_camera_record_stop)
                mQuitButton.setText(R.string.message_camera_cancel)
                mCameraSwitchButton.visibility = View.INVISIBLE
            } else if (mStatus == 2) {
                mTimeSpinner.visibility = View.INVISIBLE
                mMethodSpinner.visibility = View.INVISIBLE
                mQualitySpinner.visibility = View.INVISIBLE
                mRecButton.setText(R.string.message_camera_record_save)
                mQuitButton.setText(R.string.message_camera_record_cancel)
                mCameraSwitchButton.visibility = View.INVISIBLE
            }
        } else {
            // 写真
            mTimerTextView.visibility = View.GONE
            mTimeSpinner.visibility = View.INVISIBLE
            mMethodSpinner.visibility = View.VISIBLE
            mQualitySpinner.visibility = View.INVISIBLE
            mRecButton.setText(R.string.message_camera_photograph_shoot)
            mQuitButton.setText(R.string.message_camera_quit)

            if (mPreview.canSwitchCamera()) {
                mCameraSwitchButton.visibility = View.VISIBLE
            } else {
                mCameraSwitchButton.visibility = View.INVISIBLE
            }
        }
    }

    // Order matters here. mPreview must exist before the recorder and photo helpers get it, and
    // the method spinner must have an adapter before the final displayReload, because isMovie
    // reads its selection.
    private fun init() {
        mPreview = findViewById(R.id.cameraPreview)!!
        mTimerTextView = findViewById(R.id.cameraTimeTextView)!!

        mCameraRecorder = CameraRecorder(this, mPreview, this)
        mCameraPhotograph = CameraPhotograph(this, mPreview, this)

        // スイッチボタン
        mCameraSwitchButton = findViewById(R.id.cameraSwitchButton)!!
        // Without a switchable camera, no click listener is ever attached to this button.
        if (mPreview.canSwitchCamera()) {
            mCameraSwitchButton.setOnClickListener {
                onSwitchCameraClicked(it)
            }
        }
        // 録画ボタン
        mRecButton = findViewById(R.id.cameraRecButton)!!
        mRecButton.setOnClickListener {
            onRecButtonClicked(it)
        }
        // 戻るボタン
        mQuitButton = findViewById(R.id.cameraQuitButton)!!
        mQuitButton.setOnClickListener {
            onQuitClicked(it)
        }

        // 時間スピナー
        mTimeSpinner = findViewById(R.id.cameraTimeSpinner)!!
        // setTimeSpinnerVal replaces the list object, so it must run before the adapter below
        // captures mTimeItemList.
        setTimeSpinnerVal()
        var adapter = KeyValueArrayAdapter(this, R.layout.item_message_spinner, mTimeItemList).also { arrayAdapter ->
            arrayAdapter.setDropDownViewResource(R.layout.item_message_spinner_dropdown)
        }
        mTimeSpinner.adapter = adapter
        mTimeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                timeReload()
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
                timeReload()
            }
        }

        // 方法
        mMethodSpinner = findViewById(R.id.cameraMethodSpinner)!!
        var methodSpinnerAdapter = ArrayAdapter(this,R.layout.item_message_spinner , resources.getStringArray(R.array.method_spinner_data)).also { arrayAdapter ->
            arrayAdapter.setDropDownViewResource(R.layout.item_message_spinner_dropdown)
        }
        mMethodSpinner.adapter = methodSpinnerAdapter
        // Choosing a method resets the status to 0 for movie or 3 for photo. Android also reports
        // the spinner's initial selection after layout, so the default item sets the starting
        // status this way.
        mMethodSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                mStatus = if (isMovie()) 0 else 3
                displayReload()
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // クオリティ
        mQualitySpinner = findViewById(R.id.cameraQualitySpinner)!!
        var qualitySpinnerAdapter = ArrayAdapter(this,R.layout.item_message_spinner , resources.getStringArray(R.array.quality_spinner_data)).also { arrayAdapter ->
            arrayAdapter.setDropDownViewResource(R.layout.item_message_spinner_dropdown)
        }
        mQualitySpinner.adapter = qualitySpinnerAdapter
        mQualitySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Matches the selected label against the quality string resources. For example,
                // the normal label sets QUALITY_480P, and a label matching none of the three
                // leaves mQuality unchanged.
                var selectedVal = mQualitySpinner.selectedItem as String

                if (selectedVal == getString(R.string.message_camera_take_quality_high)) {
                    mCameraRecorder.mQuality = CamcorderProfile.QUALITY_720P
                } else if (selectedVal == getString(R.string.message_camera_take_quality_normal)) {
                    mCameraRecorder.mQuality = CamcorderProfile.QUALITY_480P
                } else if (selectedVal == getString(R.string.message_camera_take_quality_low)) {
                    mCameraRecorder.mQuality = CamcorderProfile.QUALITY_QVGA
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        displayReload()
    }

    // Only the exact movie label counts as movie; any other selected label is treated as photo
    // mode.
    private fun isMovie():Boolean {
        var selectedVal = mMethodSpinner.selectedItem as String
        return getString(R.string.message_camera_take_movie) == selectedVal
    }

    private fun endRecOnUiThread() {
        if (mStatus == 1) {
            recEnd()
        }
    }

    // Quitting during a recording cancels at once with no dialog. Status 2 asks whether to discard
    // the recording, and every other status asks whether to exit.
    private fun onQuitClicked(view: View) {
        if (isBlock) {
            return
        }

        notHit(1000)

        if (mStatus == 1) {
            recCancel()
        } else {
            if (mStatus == 2) {
                // 録画キャンセルしますか
                dialogViewModel.showOkCancel(supportFragmentManager, R.string.message_rec_cancel_confirm)
            } else {
                // 終了確認
                dialogViewModel.showOkCancel(supportFragmentManager, R.string.message_exit_confirm)
            }
        }
    }

    private fun finishRecOnUiThread() {
        if (mStatus == 1) {
            recEnd()
        }
    }

    // The previous timer is cancelled and a new one started. The identity check stops an older
    // timer's already-posted reset from ending a newer window. For example, notHit(1000) at 0 ms
    // followed by notHit(2000) at 500 ms keeps clicks blocked until about 2500 ms.
    private fun notHit(interval_ms:Int){
        isBlock = true;
        mTimer?.cancel()

        val timer = Timer()
        mTimer = timer
        timer.schedule(object : TimerTask() {
            override fun run() {
                // Runs on the Timer's own thread, not the main thread, so the reset is posted.
                mHandler.post {
                    if (mTimer === timer) {
                        isBlock = false
                        mTimer = null
                    }
                }
            }
        }, interval_ms.toLong())
    }

    // A tick that arrives when no recording is running triggers a full redraw instead of writing
    // the time.
    private fun updateTimerText(time:String) {
        if (mStatus == 1) {
            mTimerTextView.text = time
        } else {
            displayReload()
        }
    }

    // Called on the worker thread from recSave. The blocking saveRec result is handed to the
    // dialog on the main thread, and the status returns to 0.
    private fun saveRecording() {
        val res = mCameraRecorder.saveRec()

        mHandler.post(Runnable {
            mStatus = 0
            dialogViewModel.show(supportFragmentManager, res)
            displayReload()
        })
    }

    private fun onSwitchCameraClicked(view: View) {
        if (isBlock) {
            return
        }

        notHit(1000)
        mPreview.switchCamera()
    }

    // Uses a longer 2000 ms debounce than the other buttons, then acts by status. Status 4 has no
    // branch, so clicks during saving do nothing.
    private fun onRecButtonClicked(view: View) {
        if (isBlock) {
            return
        }

        notHit(2000)

        if (mStatus == 0) {
            recStart()
        } else if (mStatus == 1) {
            recEnd()
        } else if (mStatus == 2) {
            recSave()
        } else if (mStatus == 3) {
            shootPhoto()
        }
    }

    // Drops keep-screen-on, releases the recorder and stops the counter without saving, then
    // returns to idle.
    fun recCancel() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mStatus = 0
        mCameraRecorder.releaseMediaRecorder()
        mTimeCounter!!.stop()
        displayReload()
    }

    // Stops recording but keeps the result; status 2 waits for the user to save or discard it.
    private fun recEnd() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mCameraRecorder.stopRec()

        if (mTimeCounter != null) {
            mTimeCounter!!.stop()
        }

        mStatus = 2
        displayReload()
    }

    // Status 4 is set on the main thread before the worker starts, so the record button is inert
    // until saveRecording posts status 0.
    private fun recSave() {
        mStatus = 4
        Thread(Runnable {
            saveRecording()
        }).start();
    }

    // Keep-screen-on is added before the result is checked and cleared again on failure. A null or
    // empty result means the recorder started, and anything else is shown as an error dialog.
    private fun recStart() {
        if (mStatus != 0) {
            return
        }

        // カメラ準備
        val res = mCameraRecorder.startRec()

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        if (Utility.isNullLenZero(res)) {
            // OKだったらカウントダウン
            var count = mTimeItemList[mTimeSpinner.selectedItemId.toInt()].second
            var timeCounter = if (count > 0) {
                TimeCounter(this, count)
            } else {
                TimeCounter(this)
            }
            timeCounter.start()
            mTimeCounter = timeCounter
            mStatus = 1
            displayReload()
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            dialogViewModel.show(supportFragmentManager, res)
        }
    }

    private fun setTimeSpinnerVal() {

        // format 表示、タイム時間
        mTimeItemList = mutableListOf()

        // Each entry of time_spinner_data refers to another string array whose first element is
        // the label and whose second is parsed with toInt. Entries that are not resource
        // references return -1 and are skipped.
        var timeSpinnerData = resources.obtainTypedArray(R.array.time_spinner_data)

        for (i in 0 until timeSpinnerData.length()) {
            var id = timeSpinnerData.getResourceId(i, -1)
            if (id != -1) {
                var item = resources.getStringArray(id)
                mTimeItemList.add(Pair(item[0], item[1].toInt()))
            }
        }

        // The TypedArray is recycled once every referenced array has been read.
        timeSpinnerData.recycle()
    }

    private fun shootPhoto() {
        mCameraPhotograph.takePhoto()
    }

    // Dims the preview to transparent over 100 ms and back over 100 ms, one 200 ms flash for each
    // photo taken.
    private fun shutterAnimation() {
        var fadeOut: ObjectAnimator = ObjectAnimator.ofFloat(mPreview, "alpha", 1f, 0f);
        fadeOut.setDuration(100);
        var fadeIn: ObjectAnimator = ObjectAnimator.ofFloat(mPreview, "alpha", 0f, 1f);
        fadeIn.setDuration(100);

        var animatorSet: AnimatorSet = AnimatorSet();
        animatorSet.playSequentially(fadeOut, fadeIn);
        animatorSet.start();
    }

    // Shows the selected time item's label, using selectedItemId as the index into mTimeItemList.
    private fun timeReload() {
        var time = mTimeItemList[mTimeSpinner.selectedItemId.toInt()].first
        mTimerTextView.text = time
    }
}
