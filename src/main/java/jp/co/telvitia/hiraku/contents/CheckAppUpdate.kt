/*
 * Suspending pass-through that returns HomeAppUpdater.checkUpdate's Boolean for the given
 * Application unchanged.
 */
package jp.co.telvitia.hiraku.contents

import android.app.Application

import jp.co.telvitia.SubetewoHiraku.online.HomeAppUpdater

/**
 * アプリの更新が必要か調べるんだよ。
 */
suspend fun checkAppUpdate(context: Application): Boolean {
	return HomeAppUpdater.checkUpdate(context)
}
