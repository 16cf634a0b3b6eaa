/*
 * Holds one question, its three choices, the correct answer and the learner's chosen one, and
 * derives from them the image, labels and answer text shown for it.
 */
package jp.co.telvitia.hiraku.exam

import jp.co.telvitia.hiraku.R
import jp.co.telvitia.tool.common.Text

data class ExamItem(
    val number: Int = 0,
    val question: String = "",
    val selection1: String = "",
    val selection2: String = "",
    val selection3: String = "",
    val correctAnswer: String = "",
    val selectedAnswer: String = "",
) {
    val correctImage: Int
        get() {
            return if (correct) R.drawable.exam_result_circle else R.drawable.exam_result_cross
        }

    val correctText: Text
        get() {
            return Text(if (correct) R.string.exam_result_correct else R.string.exam_result_incorrect)
        }

    val questionNumberText: Text
        get() {
            return Text(R.string.exam_question_number, number)
        }

    val selectedAnswerText: Text
        get() {
            // An empty selectedAnswer means no choice was made, so a no-answer message is shown in
            // its place.
            return if (selectedAnswer.isEmpty()) Text(R.string.exam_no_answer) else Text(
                selectedAnswer)
        }

    /**
     * Exact string match, used by correctImage, correctText and ExamState's score.
     */
    val correct: Boolean
        get() {
            return correctAnswer == selectedAnswer
        }
}
