package jp.co.telvitia.hiraku.checklist

/**
 * チェックリストイベント
 *
 */
sealed interface CheckListEvent

/**
 * All events are objects except ShowMessage, which carries its text.
 */
internal object ToggleTrophy: CheckListEvent
internal class ShowMessage(val text: String): CheckListEvent
internal object NextMonth : CheckListEvent
internal object PrevMonth: CheckListEvent
internal object SelectMonth: CheckListEvent
internal object OpenSetting: CheckListEvent
internal object Finish: CheckListEvent
