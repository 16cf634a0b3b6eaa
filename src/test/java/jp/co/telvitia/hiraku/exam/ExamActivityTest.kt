/*
 * Takes exam 7 through ExamActivity under Robolectric, driving ExamViewModel directly and reading
 * its state flow. Before each test, setUp drops the cached view model factory, runs the
 * androidx.startup provider, and writes exam.json with two three-choice questions to the SD card
 * path. openExam then launches the screen and waits until both questions are loaded. Asynchronous
 * steps are awaited with waitUntil. The automatic move after an answer is forced by advancing the
 * main looper clock past its delay.
 */
package jp.co.telvitia.hiraku.exam

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.startup.InitializationProvider
import jp.co.telvitia.SubetewoHiraku.FileUtil
import jp.co.telvitia.SubetewoHiraku.database.AnswerModel
import jp.co.telvitia.SubetewoHiraku.database.ExamAnswerModel
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.hiraku.common.MessageDialogFragment
import jp.co.telvitia.hiraku.databinding.FragmentMessageDialogBinding
import jp.co.telvitia.hiraku.dropCachedViewModelFactory
import jp.co.telvitia.hiraku.waitUntil
import jp.co.telvitia.tool.common.Text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * An exam taken through its screen: title, questions, review, confirm, result, answers stored.
 */
@RunWith(RobolectricTestRunner::class)
class ExamActivityTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Called before every test so that no cached view model factory carries over from the
        // previous one.
        dropCachedViewModelFactory()
        // Runs the app's androidx.startup initializers, since Robolectric does not start content
        // providers on its own.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        // Two questions; the answer is the index of the right choice in fieldList.
        File(FileUtil.getSdCardPath(context), "exam.json").writeText(
            """{"examList":[{"examId":7,"examTitle":"dai1\nはじめてのテスト","questionList":[
              {"questionText":"Q1","fieldList":["a","b","c"],"answer":1},
              {"questionText":"Q2","fieldList":["x","y","z"],"answer":2}]}]}"""
        )
    }

    /** Starts exam 7 and gives the screen with its view model, once both questions are loaded. */
    private fun openExam(): Pair<ExamActivity, ExamViewModel> {
        val intent = Intent(context, ExamActivity::class.java).putExtra("EXAM_ID", 7)
        val activity = Robolectric.buildActivity(ExamActivity::class.java, intent).setup().get()
        val model = ViewModelProvider(activity)[ExamViewModel::class.java]
        // Loading is asynchronous; both entries of examList must be present before any step is
        // driven.
        waitUntil { model.state.value.examList.size == 2 }
        return activity to model
    }

    @Test
    fun examWithAnUnansweredQuestionScoresItWrongAndStoresTheAnswers() {
        val (activity, model) = openExam()
        // A two-line title shows its second line.
        assertEquals("はじめてのテスト", model.state.value.examName)
        // The screen opens on the title page; the first next() moves it to step 1, the first
        // question.
        assertTrue(model.state.value.titlePage)

        model.next()
        waitUntil { model.state.value.step == 1 }
        // b is index 1 of Q1's choices, which is Q1's answer, so this question is scored right.
        model.selectAnswer("b")
        // The screen moves on by itself 1.5 s after an answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
        waitUntil { model.state.value.step == 2 }
        // The second question is left unanswered.
        model.next()
        // Moving past the last question leads to the review page, where the unanswered Q2 is
        // marked wrong and shows the no-answer text.
        waitUntil { model.state.value.answerPage }
        val unanswered = model.state.value.examList[1]
        assertFalse(unanswered.correct)
        assertEquals(Text(R.string.exam_no_answer), unanswered.selectedAnswerText)

        // Finishing asks first; OK on the dialog stores the answers and shows the result.
        model.next()
        // The confirmation is a MessageDialogFragment added to the activity's fragment manager, so
        // the test polls until it is there.
        waitUntil { activity.supportFragmentManager.fragments.any { it is MessageDialogFragment } }
        val dialog = activity.supportFragmentManager.fragments.first { it is MessageDialogFragment } as MessageDialogFragment
        // Its OK button is reached through the dialog's data binding and clicked as a user would.
        DataBindingUtil.getBinding<FragmentMessageDialogBinding>(dialog.requireView())!!.positiveButton.performClick()
        waitUntil { model.state.value.resultPage }
        // One right answer out of two gives a score of 50.
        assertEquals(50, model.state.value.score)

        val db = MyDatabaseManager(context)
        // Storing happens after the result page appears, so the test waits for the exam row before
        // reading it.
        waitUntil { db.select(ExamAnswerModel(), "ExamId = ?", "7").isNotEmpty() }
        assertEquals(50, db.select(ExamAnswerModel(), "ExamId = ?", "7")[0].mScore)
        val answers = db.select(AnswerModel(), "ExamId = ?", "7").sortedBy { it.mQuestionNo }
        // Sorted by question number: Q1 right, Q2 wrong.
        assertEquals(listOf(true, false), answers.map { it.mCorrect })
    }

    @Test
    fun goingBackRightAfterAnAnswerStaysOnThePreviousQuestion() {
        val (_, model) = openExam()
        model.next()
        waitUntil { model.state.value.step == 1 }
        model.next()
        waitUntil { model.state.value.step == 2 }

        // An answer on Q2 arms the automatic 1.5 s move forward.
        model.selectAnswer("y")
        // Going back before that delay runs must win over it.
        model.previous()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))

        // With the clock pushed past 1.6 s, the screen is still on step 1 rather than being moved
        // on by the pending step.
        assertEquals(1, model.state.value.step)
    }
}
