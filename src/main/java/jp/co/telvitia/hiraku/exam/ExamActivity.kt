/*
 * Shows an exam screen. The activity reads an exam id from its launching intent, asks
 * ExamViewModel to load it, and binds the view model and two vertical lists, one for answers and
 * one for results, to the layout. While resumed, it collects the view model's state and pushes the
 * exam list into each list whose page flag is set. It also handles the first queued event, either
 * finishing or showing an OK/Cancel confirm dialog, then reports that event back. Positive dialog
 * taps go back to the view model by id.
 */
package jp.co.telvitia.hiraku.exam

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import jp.co.telvitia.SubetewoHiraku.util.AppUtil
import jp.co.telvitia.hiraku.BaseActivity
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.hiraku.common.MessageDialogViewModel
import jp.co.telvitia.hiraku.databinding.ActivityExamBinding
import kotlinx.coroutines.launch

class ExamActivity : BaseActivity() {
    private val viewModel: ExamViewModel by viewModels()
    private val dialogViewModel: MessageDialogViewModel by viewModels()

    companion object {
        private const val EXAM_ID_KEY = "EXAM_ID"
        // Puts the exam id under EXAM_ID_KEY, the same key onCreate reads back.
        fun start(
            context: Context,
            examId: Int,
        ) {
            val intent =
                Intent(context, ExamActivity::class.java).apply {
                    putExtra(EXAM_ID_KEY, examId)
                }
            AppUtil.startActivity(context, intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null intent or a missing extra both fall back to exam id 1, so an activity started
        // without start() loads exam 1.
        val examId = this.intent?.getIntExtra(EXAM_ID_KEY, 1) ?: 1
        // Loading starts before the layout is bound; its results reach the screen only through the
        // state collection below.
        this.viewModel.load(examId)

        val binding =
            DataBindingUtil.setContentView<ActivityExamBinding>(this, R.layout.activity_exam).apply {
                this.lifecycleOwner = this@ExamActivity
                this.model = this@ExamActivity.viewModel
                this.answerList.apply {
                    val layoutManager = LinearLayoutManager(this@ExamActivity, LinearLayoutManager.VERTICAL, false)
                    this.layoutManager = layoutManager
                    // With no item animator, each list update from a state emission appears
                    // without change animations.
                    this.itemAnimator = null
                    this.adapter = AnswerListAdapter()
                    this.addItemDecoration(DividerItemDecoration(this@ExamActivity, layoutManager.orientation))
                }
                this.resultList.apply {
                    val layoutManager = LinearLayoutManager(this@ExamActivity, LinearLayoutManager.VERTICAL, false)
                    this.layoutManager = layoutManager
                    this.itemAnimator = null
                    this.adapter = ResultListAdapter()
                    this.addItemDecoration(DividerItemDecoration(this@ExamActivity, layoutManager.orientation))
                }
            }

        this.lifecycleScope.launch {
            // Both collectors run only while the activity is RESUMED and are cancelled when it
            // pauses, so no events are handled and no dialogs are shown while it is in the
            // background.
            this@ExamActivity.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch {
                    this@ExamActivity.viewModel.state
                        .collect { state ->
                            binding.state = state

                            // The two flags are checked separately, so if both are true, both
                            // lists receive the same examList.
                            if (state.answerPage) {
                                val adapter = binding.answerList.adapter
                                if (adapter is AnswerListAdapter) {
                                    adapter.submitList(state.examList)
                                }
                            }
                            if (state.resultPage) {
                                val adapter = binding.resultList.adapter
                                if (adapter is ResultListAdapter) {
                                    adapter.submitList(state.examList)
                                }
                            }

                            // Only the first queued event is handled per emission, and it is
                            // reported to eventPerformed after its action runs.
                            state.events.firstOrNull()?.let { event ->
                                when (event) {
                                    is ExamEvent.Finish -> this@ExamActivity.finish()
                                    is ExamEvent.ShowConfirm -> {
                                        this@ExamActivity.dialogViewModel.showConfirm(
                                            this@ExamActivity.supportFragmentManager,
                                            event.message,
                                            android.R.string.ok,
                                            android.R.string.cancel,
                                        )
                                    }
                                }
                                this@ExamActivity.viewModel.eventPerformed(event)
                            }
                        }
                }

                // Confirm dialog results are routed to onPositive with the dialog's id; the tag is
                // not used.
                launch {
                    this@ExamActivity.dialogViewModel
                        .collectEvents({ tag, id ->
                            this@ExamActivity.viewModel.onPositive(id)
                        })
                }
            }
        }
    }
}
