/*
 * Shows a monthly calendar grid through CalendarAdapter, with the month's summary and an
 * expandable trophy image. The view model's state is bound straight into the layout, and onEvent
 * turns its events into month moves, dialogs, the settings dialog or closing the screen. Whenever
 * the displayed month changes, reloadMonthScore copies the adapter's title, message and image id
 * back into the view model. The displayed year and month are kept across recreation in the saved
 * instance bundle.
 */
package jp.co.telvitia.hiraku.checklist

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.res.Resources
import android.content.res.Configuration
import android.os.Bundle
import android.transition.TransitionManager
import android.view.View
import android.widget.DatePicker
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import jp.co.telvitia.hiraku.BaseFragmentActivity
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.hiraku.collectOnLifecycle
import jp.co.telvitia.hiraku.common.MessageDialogViewModel
import jp.co.telvitia.hiraku.databinding.ActivityCheckListBinding

class CheckListActivity : BaseFragmentActivity(), CheckListSettingDialogFragment.SettingDialogListener {
    /**
     * Created in onCreate; every other use runs after that.
     */
    private lateinit var calendarAdapter : CalendarAdapter

    private val viewModel by viewModels<CheckListViewModel>()
    private val dialogViewModel by viewModels<MessageDialogViewModel>()

    /**
     * Dialog OK handler: moves the adapter to the picker's year and month, ignoring the day, then
     * refreshes the summary.
     */
    private fun onYearMonthPicked(view : DatePicker, dialogInterface: DialogInterface, which : Int)
    {
        calendarAdapter.selectMonth(view.year, view.month)
        reloadMonthScore()
    }

    private fun bindState(binding: ActivityCheckListBinding, state: CheckListState) {
        binding.state = state
    }

    // イメージ表示用のコンストレイント制御
    private val imageConstraintSetNormal = ConstraintSet()
    /**
     * Normal keeps the layout as captured; Expand adds a half-transparent popup background and a
     * trophy placement that depends on orientation.
     */
    private val imageConstraintSetExpand = ConstraintSet()
    private fun prepareImageConstraintSet(root: ConstraintLayout)
    {
        imageConstraintSetNormal.clone(root)
        imageConstraintSetExpand.clone(root)

        imageConstraintSetExpand.setAlpha(R.id.popupBackground, 0.5F)

        // Landscape moves only the start guideline to 0.27; portrait pins the image to the
        // parent's top and bottom and sets the guidelines to 0.15 and 0.85.
        if(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            imageConstraintSetExpand.setGuidelinePercent(R.id.guidelineTrophyStart, 0.27F)
        }
        else {
            imageConstraintSetExpand.connect(
                R.id.trophyImageView,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP
            )
            imageConstraintSetExpand.connect(
                R.id.trophyImageView,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM
            )
            imageConstraintSetExpand.setGuidelinePercent(R.id.guidelineTrophyStart, 0.15F)
            imageConstraintSetExpand.setGuidelinePercent(R.id.guidelineTrophyEnd, 0.85F)
        }
    }
    /**
     * Must follow every change of the adapter's month so that the view model's summary matches the
     * grid.
     */
    private fun reloadMonthScore()
    {
        viewModel.setMonthInfo(calendarAdapter.title, calendarAdapter.monthMessage, calendarAdapter.monthImageResId)
    }
    /**
     * 完成したトロフィーの表示・非表示を切り替える
     */
    private fun toggleTrophy(binding: ActivityCheckListBinding)
    {
        TransitionManager.beginDelayedTransition(binding.root)
        // The image tag is the expanded flag, with null meaning normal; the delayed transition
        // animates the constraint switch that follows.
        if(binding.trophyImageView.tag == null)
        {
            // 拡大表示のたびにコンストレイントを作り直す
            prepareImageConstraintSet(binding.root)

            // Rebuilding just before expanding makes Normal a snapshot of the current unexpanded
            // layout in the current orientation.
            binding.trophyImageView.tag = Object()
            imageConstraintSetExpand.applyTo(binding.root)
        }
        else {
            binding.trophyImageView.tag = null
            imageConstraintSetNormal.applyTo(binding.root)
        }
    }

    private fun onEvent(binding: ActivityCheckListBinding, event: CheckListEvent) {
        when(event) {
            ToggleTrophy -> toggleTrophy(binding)
            is ShowMessage -> dialogViewModel.show(supportFragmentManager, event.text)
            NextMonth -> {
                calendarAdapter.showNextMonth()
                reloadMonthScore()
            }
            PrevMonth -> {
                calendarAdapter.showPrevMonth()
                reloadMonthScore()
            }
            SelectMonth -> onSelectMonth()
            // The activity is passed as the listener, so saved settings come back through
            // onSetting.
            OpenSetting -> CheckListSettingDialogFragment.newInstance(this, this).show(supportFragmentManager, null)
            Finish -> finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<ActivityCheckListBinding>(this, R.layout.activity_check_list).apply {
            model = viewModel
        }

        // 表示・リストアイテムを構築する
        val year = savedInstanceState?.getInt("YEAR",-1) ?: -1;
        // Both are -1 on a fresh start and hold the saved values after recreation; the keys must
        // match those in onSaveInstanceState.
        val month = savedInstanceState?.getInt("MONTH",-1) ?: -1;

        calendarAdapter = CalendarAdapter(this, year, month)
        binding.calendarGridView.setAdapter(calendarAdapter)

        // イメージ表示用準備
        prepareImageConstraintSet(binding.root)

        // ステートとイベントの監視
        collectOnLifecycle(viewModel, this,
            { state ->
                bindState(binding, state)
            },
            { event ->
                onEvent(binding, event)
            }
        )

        // Shows the summary for the month the adapter opened on.
        reloadMonthScore() // 表示月の情報を表示する
    }

    override fun onResume()
    {
        super.onResume();

        // Runs on every return to the foreground.
        viewModel.checkTrophy()
    }
    override fun onSaveInstanceState(outState: Bundle)
    {
        super.onSaveInstanceState(outState)

        outState.putInt("YEAR",calendarAdapter.year)
        outState.putInt("MONTH",calendarAdapter.month)
    }

    /**
     * 年月選択
     *
     */
    @SuppressLint("DiscouragedApi")
    fun onSelectMonth() {
        val builder = AlertDialog.Builder(this)

        val picker = DatePicker(this)
        // Day is fixed at 1 because only the year and month are read back on OK.
        picker.updateDate(calendarAdapter.year, calendarAdapter.month,1)

        // 日付選択無効化
        val day_view =
            picker.findViewById<View>(Resources.getSystem().getIdentifier("day", "id", "android"))
        // The day field is found by its platform id name; if it is absent, the safe call leaves
        // the picker as it is.
        day_view?.visibility = View.GONE
        builder
            .setView(picker)
            .setTitle(getString(R.string.check_list_select_year_month))
            .setPositiveButton(android.R.string.ok)
            { dlgif, which ->
                onYearMonthPicked(picker, dlgif,which )
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
            .show()
    }

    override fun onSetting() {
        calendarAdapter.reload()
    }

    companion object
}
