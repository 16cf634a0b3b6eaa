/*
 * Sends the user to a download page by starting a VIEW intent for a fixed web address, then closes
 * itself immediately.
 */
package jp.co.telvitia.SubetewoHiraku.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import jp.co.telvitia.tool.common.report.ErrorReportWorker

// ダウンロードリンクから直接遷移して、アプリをダウンロードするアクティビティ

internal class DirectAppDownloadActivity : Activity() {

    @SuppressLint("UnsafeImplicitIntentLaunch")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ストアのダウンロードページへ飛ばす
        val result = runCatching {
            val intent = Intent(Intent.ACTION_VIEW).also { it.data = Uri.parse("http://downloads.example") }
            startActivity(intent)
        }
        // 起動に失敗した場合はエラーレポートを送信する
        val exception = result.exceptionOrNull()
        exception?.also { ErrorReportWorker.sendSingle(this, "DirectAppDownload", null, exception) }
        finish()
    }
}
