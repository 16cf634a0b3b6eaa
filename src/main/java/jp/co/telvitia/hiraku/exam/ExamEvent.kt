/*
 * One-shot screen actions that the exam view model queues for ExamActivity.
 */
package jp.co.telvitia.hiraku.exam

sealed interface ExamEvent {
    data object Finish : ExamEvent

    class ShowConfirm(
        val message: Int,
    ) : ExamEvent
}
