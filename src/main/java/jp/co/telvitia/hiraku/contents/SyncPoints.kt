/*
 * Suspending pass-through to PointPlugin.sync for the Application, returning nothing.
 */
package jp.co.telvitia.hiraku.contents

import android.app.Application

import jp.co.telvitia.SubetewoHiraku.point.PointPlugin

/**
 * ポイント情報を同期するんだよ。
 */
suspend fun syncPoints(context: Application) {
	PointPlugin.sync(context)
}
