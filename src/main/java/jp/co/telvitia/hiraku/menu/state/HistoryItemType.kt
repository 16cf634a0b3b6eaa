/*
 * Enumerates the two kinds of history item: content and exam.
 */
package jp.co.telvitia.hiraku.menu.state

enum class HistoryItemType {
    Content,
    Exam,
}
