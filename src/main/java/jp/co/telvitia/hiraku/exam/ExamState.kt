/*
 * Describes the exam screen at one moment: its id, name, questions, maximum score and a step that
 * picks the page. Step 0 is the title page, steps 1 through the question count are the questions,
 * the next step is the answer page and the one after is the result page. The button texts, the
 * bottom message and the current question all follow from that step. The score is the percent of
 * correct items, computed once on first access.
 */
package jp.co.telvitia.hiraku.exam

import jp.co.telvitia.hiraku.R
import jp.co.telvitia.tool.common.Text

data class ExamState(
    val events: List<ExamEvent> = listOf(),
    val examId: Int = -1,
    val examName: String = "",
    val examList: List<ExamItem> = listOf(),
    val maxScore: Int = 0,
    val step: Int = 0,
) {
    private val examCount = examList.size

    val titlePage: Boolean = step == 0
    val questionPage: Boolean = 1 <= step && step <= examCount
    /**
     * With three questions, step 4 is the answer page and step 5 the result page; with no
     * questions, step 1 is the answer page.
     */
    val answerPage: Boolean = step == examCount + 1
    val resultPage: Boolean = step == examCount + 2

    val bottomMessage: Text
        get() {
            return when {
                titlePage -> Text(R.string.exam_bottom_message_title)
                questionPage -> Text(R.string.exam_bottom_message_question, step, examCount)
                answerPage -> Text(R.string.exam_bottom_message_answer)
                else -> Text("")
            }
        }

    /**
     * Question steps are 1-based; outside the question range an empty ExamItem is returned instead
     * of throwing.
     */
    val examItem: ExamItem
        get() {
            val index = step - 1
            return if (index in examList.indices) {
                examList[index]
            } else {
                ExamItem()
            }
        }

    val maxScoreText: Text
        get() {
            return Text(R.string.exam_max_score, maxScore)
        }

    val nextEnabled: Boolean
        get() {
            return examCount > 0
        }

    val nextText: Text
        get() {
            return when {
                titlePage -> Text(R.string.exam_button_start)
                answerPage -> Text(R.string.exam_button_answer)
                resultPage -> Text(R.string.exam_button_end)
                else -> Text(R.string.exam_button_next)
            }
        }

    val previousEnabled: Boolean
        get() {
            return !resultPage
        }

    val previousText: Text
        get() {
            return when {
                titlePage -> Text(R.string.exam_button_quit)
                else -> Text(R.string.exam_button_previous)
            }
        }

    val questionNumberText: Text
        get() {
            return Text(R.string.exam_question_number, step)
        }

    val resultTitleText: Text
        get() {
            return Text(R.string.exam_result_title, examName)
        }

    /** 試験結果を取得します。 */
    val score: Int by lazy { calculateScore() }

    private fun calculateScore(): Int {
        if (examCount == 0) return 0

        val correctCount = examList.count { it.correct }
        // Integer division rounds down: 2 of 3 correct gives 200 / 3 = 66.
        return (correctCount * 100) / examCount
    }

    val scoreText: String
        get() {
            return "$score"
        }

    val titleText: Text
        get() {
            return Text(R.string.exam_title, examName)
        }
}
