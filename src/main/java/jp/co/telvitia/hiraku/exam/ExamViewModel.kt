/*
 * Runs a three-choice exam screen. load reads an exam's JSON through Examination, shuffles each
 * question's choices and publishes the result as an ExamState on a StateFlow. next and previous
 * move a step counter or queue ExamEvent values, which the UI clears with eventPerformed.
 * selectAnswer records a choice and advances after a 1.5 second pause held in nextJob, which next
 * and previous cancel. Confirming the answer page advances the step, saves every answer and the
 * score, then calls syncAnswer.
 */
package jp.co.telvitia.hiraku.exam

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import jp.co.telvitia.SubetewoHiraku.Examination
import jp.co.telvitia.SubetewoHiraku.database.AnswerModel
import jp.co.telvitia.SubetewoHiraku.database.ExamAnswerModel
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager
import jp.co.telvitia.SubetewoHiraku.time.TimeManager
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.tool.database.DatabaseManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ExamViewModel(application: Application) : AndroidViewModel(application) {
    private val _state = MutableStateFlow(ExamState())
    val state: StateFlow<ExamState> = _state

    private var nextJob: Job? = null

    fun load(examId: Int) {
        // Skips a reload for the exam already in state, so its shuffled choices and selected
        // answers are kept.
        if (_state.value.examId == examId) return
        viewModelScope.launch {
            runCatching {
                withContext(Dispatchers.Default) {
                    val examination = Examination(getApplication(), MyDatabaseManager(getApplication()))
                    // A missing exam returns without changing state, and runCatching swallows any
                    // JSON error, so the state stays as it was.
                    val exam = examination.getExam(examId) ?: return@withContext
                    val examTitle = exam.getString("examTitle")
                    val lines = examTitle.split("\n")
                    // Takes the second line of a multi-line title, so "Unit 3\nVerbs" gives
                    // "Verbs"; a single-line title is used whole.
                    val title = if (1 < lines.size) lines[1] else examTitle
                    val questions = exam.getJSONArray("questionList")
                    val score = exam.optInt("score", 0)
                    val answerList = mutableListOf<ExamItem>()
                    for (i in 0 until questions.length()) {
                        val question = questions.getJSONObject(i)
                        val fields = question.getJSONArray("fieldList")
                        // The three choices are shown in random order
                        val indexList = listOf(0, 1, 2).shuffled()
                        // The correct text is read by the unshuffled answer index, so it survives
                        // the shuffle. Numbering from 1 lets selectAnswer match an item to the
                        // current step.
                        answerList.add(
                            ExamItem(
                                i + 1,
                                question.getString("questionText"),
                                fields.getString(indexList[0]),
                                fields.getString(indexList[1]),
                                fields.getString(indexList[2]),
                                fields.getString(question.getInt("answer")),
                            )
                        )
                    }
                    updateState {
                        it.copy(
                            examId = examId,
                            examName = title,
                            examList = answerList,
                            maxScore = score,
                        )
                    }
                }
            }
        }
    }

    fun next() {
        // Cancelling a pending auto-advance stops a selection from moving the step again after
        // manual navigation.
        nextJob?.cancel()
        nextJob = null
        viewModelScope.launch {
            when {
                _state.value.resultPage -> publishEvent(ExamEvent.Finish)
                // The answer page asks for confirmation instead of advancing. onPositive with the
                // same string resource then saves.
                _state.value.answerPage -> publishEvent(ExamEvent.ShowConfirm(R.string.exam_confirm_answer))
                else -> updateState { it.copy(step = it.step + 1) }
            }
        }
    }

    fun onPositive(idRes: Int?) {
        viewModelScope.launch {
            if (idRes == R.string.exam_confirm_answer) {
                checkAnswer()
            }
        }
    }

    fun previous() {
        nextJob?.cancel()
        nextJob = null
        viewModelScope.launch {
            when {
                _state.value.titlePage -> publishEvent(ExamEvent.Finish)
                else -> updateState { it.copy(step = it.step - 1) }
            }
        }
    }

    fun selectAnswer(selection: String) {
        nextJob?.cancel()
        // A new selection cancels the previous job, so only the last tap within 1.5 seconds
        // advances the step.
        nextJob = viewModelScope.launch {
            updateState {
                val examList = it.examList.map { item ->
                    if (item.number == it.step) {
                        item.copy(selectedAnswer = selection)
                    } else item
                }
                it.copy(examList = examList)
            }
            delay(1500)
            updateState { it.copy(step = it.step + 1) }
            nextJob = null
        }
    }

    fun eventPerformed(event: ExamEvent) {
        viewModelScope.launch {
            // Removes the handled event so the UI does not receive it again.
            updateState { it.copy(events = it.events - event) }
        }
    }

    private suspend fun checkAnswer() {
        // The step advances before saving, so the UI leaves the answer page. The Result from
        // saveAnswer is ignored, so syncAnswer runs even if saving failed.
        updateState { it.copy(step = it.step + 1) }
        saveAnswer()
        Examination(getApplication(), MyDatabaseManager(getApplication())).syncAnswer(false)
    }

    private suspend fun saveAnswer(): Result<Unit> {
        return runCatching {
            // The state is captured before the dispatcher switch, so the inserts use the answers
            // as they were when confirmed.
            val state = _state.value
            withContext(Dispatchers.IO) {
                MyDatabaseManager(getApplication()).begin().doInTransaction { database ->
                    insertAnswers(state, database)
                }
            }
        }
    }

    private fun insertAnswers(state: ExamState, database: DatabaseManager) {
        val timeManager = TimeManager.initInstance(getApplication())
        // The date is read once, so every answer row and the summary row share the same timestamp.
        val date = timeManager.date
        for (item in state.examList) {
            val answer = AnswerModel()
            answer.mExamId = state.examId
            answer.mQuestionNo = item.number
            answer.mCorrect = item.correct
            answer.mAnswerDate = date
            database.insert(answer)
        }
        val examAnswer = ExamAnswerModel()
        examAnswer.mExamId = state.examId
        examAnswer.mAnswerDate = date
        examAnswer.mScore = state.score
        database.insert(examAnswer)
    }

    private suspend fun publishEvent(event: ExamEvent) {
        updateState { it.copy(events = it.events + event) }
    }

    private suspend fun updateState(update: (ExamState) -> ExamState) {
        return withContext(Dispatchers.Main) {
            // The update runs on the single main thread and does not suspend, so updates from
            // different coroutines cannot overwrite each other.
            _state.value = update(state.value)
        }
    }
}
