/*
 * Runs WallpaperFacade.updateOldFiles every time the updaters are checked, because needUpdate
 * always returns true. A failure is reported through ErrorReportWorker and is not thrown.
 */
package jp.co.telvitia.SubetewoHiraku.update

import android.content.Context
import jp.co.telvitia.hiraku.wallpaper.WallpaperFacade
import jp.co.telvitia.tool.common.report.ErrorReportWorker

/**
 * WallpaperUpdater
 */
class WallpaperUpdater : Updater.IUpdater {
    companion object {}

    /**
     * do update
     */
    override fun doUpdate(context: Context) {
        runCatching {
            // 旧ファイルを更新
            WallpaperFacade.updateOldFiles(context)
        }.onFailure {
            ErrorReportWorker.sendSingle(context, "WallpaperUpdater", null, it)
        }
    }

    /**
     * need update
     */
    override fun needUpdate(context: Context): Boolean {
        // いつでも行う
        return true
    }
}
