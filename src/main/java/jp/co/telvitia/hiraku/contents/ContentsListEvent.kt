/*
 * Defines the closed set of one-shot instructions for the contents list screen: show a message or
 * dialog, move to another screen, or finish. Message and dialog variants carry string resource IDs
 * plus vararg format arguments. ShowConfirm falls back to the platform OK and Cancel labels when
 * no button IDs are given. Because the interface is sealed, a `when` over an event can cover every
 * variant without an else branch.
 */
package jp.co.telvitia.hiraku.contents

import android.content.Context
import jp.co.telvitia.tool.common.ToStringWithContext

/**
 * コンテンツ一覧画面イベント
 *
 */
sealed interface ContentsListEvent : ToStringWithContext {
    /**
     * The context is ignored, so this returns plain toString(). Data objects and data classes
     * print their name and fields. Plain classes such as ShowMessage, ShowSelection, ShowConfirm
     * and OpenCatalog fall back to Any's identity-based text.
     */
    override fun toString(context: Context): String = toString()

    /**
     * メッセージ表示指示
     */
    class ShowMessage(
        val message: Int,
        vararg val formatArgs: Any,
    ) : ContentsListEvent

    /**
     * メッセージ(文字列)表示指示
     */
    data class ShowMessageString(
        val message: String,
    ) : ContentsListEvent

    /**
     * オフライン購入ダイアログ表示指示
     */
    data object OpenOfflinePurchaseDialog : ContentsListEvent

    /**
     * 購入ダイアログ表示指示
     */
    data object OpenPurchaseDialog : ContentsListEvent

    /**
     * カタログ画面遷移指示
     */
    class OpenCatalog(
        val item: ContentsListItem,
    ) : ContentsListEvent

    /**
     * オンラインアップデート画面への遷移指示
     */
    data object ToOnlineUpdate : ContentsListEvent

    /**
     * インターネット接続設定への遷移指示
     */
    data object ToInternetSettings : ContentsListEvent

    /**
     * クーポン発行への遷移指示
     */
    data object ToChargeCoupon : ContentsListEvent

    /**
     * 選択ダイアログ表示
     */
    class ShowSelection(
        val message: Int,
        val ok: Int,
        val cancel: Int,
        val neutral: Int,
        vararg val formatArgs: Any,
    ) : ContentsListEvent

    /**
     * 確認ダイアログ表示
     */
    class ShowConfirm(
        val message: Int,
        val ok: Int = android.R.string.ok,
        val cancel: Int = android.R.string.cancel,
        vararg val formatArgs: Any,
    ) : ContentsListEvent

    /**
     * 終了
     */
    data object Finish : ContentsListEvent
}
