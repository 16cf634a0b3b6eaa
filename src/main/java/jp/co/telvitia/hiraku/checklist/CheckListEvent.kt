/*
 * Events the checklist screen handles; these objects carry no data.
 */
package jp.co.telvitia.hiraku.checklist

/**
 * チェックリストイベント
 *
 */
sealed interface CheckListEvent

internal object NextMonth : CheckListEvent
internal object OpenSetting: CheckListEvent
internal object Finish: CheckListEvent
