/*
 * Launches other apps and activities and looks up installed packages. Every launch goes through
 * startActivity, which merges extras and adds a fixed orientation extra when the App says rotation
 * is locked. It also picks task flags by context type and, from Android 15, sends mp4 ACTION_VIEW
 * intents to a fixed movie-player package. Package lookups share getPackageInfo, which uses the
 * caller's own package for null or empty names and turns any failure into null, so a missing app
 * maps to "" or -1. The PendingIntent helpers add FLAG_MUTABLE from Android 12.
 */
package jp.co.telvitia.SubetewoHiraku.util

import android.annotation.SuppressLint
import android.app.Activity
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.core.content.pm.PackageInfoCompat
import jp.co.telvitia.hiraku.App

object AppUtil {
	@JvmStatic
	fun debugPackageIfAvailable(context: Context, packageName: String): String = packageName
	@JvmStatic
	val forceMoviePlayer = Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM

	@JvmStatic
	@Throws(ActivityNotFoundException::class)
	fun runExtraApp(context: Context, packageName: String, extras: Bundle? = null): Boolean {
		// A package with no launcher intent (not installed or no launcher activity) throws
		// ActivityNotFoundException; otherwise the method returns false after the launch call
		// returns.
		val intent = context.packageManager.getLaunchIntentForPackage(debugPackageIfAvailable(context, packageName))
			?: throw ActivityNotFoundException()
		startActivity(context, intent, extras)
		return false
	}

	/**
	 * 他アプリを起動する
	 * @param intent
	 */
	@SuppressLint("UnsafeIntentLaunch")
	@JvmStatic
	@JvmOverloads
	fun startActivity(context: Context, intent: Intent, extras: Bundle? = null) {
		val ctx = context.applicationContext
		if (extras != null) {
			intent.putExtras(extras)
		}
		// Precondition: the application object must be App, since the cast is unchecked.
		if (!(ctx as App).isOrientationChangeable) {
			// 縦画面・横画面固定の場合は、他アプリを起動する際にも設定を引き継ぐ
			intent.putExtra("EXTRA_ORIENTATION_REQUEST", 11)
		}
		// CLEAR_TOP is added with addFlags, so flags already on the intent are kept.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
		// A non-Activity context needs NEW_TASK to start an activity; an Activity context launches
		// inside its own task.
		if (!(context is Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
		}
		// forceMoviePlayerが有効な場合、mp4動画はMoviePlayerで再生する
		if (forceMoviePlayer && Intent.ACTION_VIEW == intent.action
			&& "video/mp4" == intent.type
		) {
			// setPackage limits resolution to that one package. For example, ACTION_VIEW with type
			// video/mp4 on API 35 goes only there, while video/webm, or any API below 35, is left
			// as is.
			intent.setPackage("jp.co.telvitia.tool.movieplayer")
		}
		context.startActivity(intent)
	}

	/**
	 * 別のActivityを起動する(Android 11まではhirakusupportへbroadcastしてから起動する）
	 * @param activity
	 */
	private fun startActivityWithStopLock(context: Context, activity: Intent) {
		// Below Android 12 the launch happens only inside the broadcast's result receiver, with no
		// timed fallback like the FragmentActivity extension has.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			activity.flags = Intent.FLAG_ACTIVITY_NEW_TASK
			context.startActivity(activity)
		} else {
			val medic = Intent("jp.co.telvitia.tool.hirakusupport.action.stop_lock")
			context.sendOrderedBroadcast(medic, null, object: BroadcastReceiver() {
				override fun onReceive(context: Context, intent: Intent) {
					activity.flags = Intent.FLAG_ACTIVITY_NEW_TASK
					context.startActivity(activity)
				}
			}, null, 0, null, Bundle())
		}
	}

	/**
	 * 指定したパッケージ名のアプリがインストールされているか
	 *
	 * @param context [android.content.Context]
	 * @param packageName パッケージ名
	 * @return true:インストール済み, false:未インストール
	 */
	fun appInstalled(context: Context, packageName: String?): Boolean
		= getVersionCode(context, packageName) >= 0

	/**
	 * 指定したパッケージ名のアプリの説明上のバージョンを取得する
	 * 未インストール/取得失敗の場合は空文字列
	 *
	 * @param context [android.content.Context]
	 * @param packageName パッケージ名（null又は空文字列の場合は自アプリ）
	 * @return バージョン文字列
	 */
	@JvmStatic
	fun getVersionName(context: Context, packageName: String?): String {
		val packageInfo = getPackageInfo(context, packageName)
		// PackageInfo.versionName may itself be null, and both that case and a failed lookup give
		// "".
		return packageInfo?.versionName ?: ""
	}

	/**
	 * 指定したパッケージ名のアプリの数値上のバージョンを取得する
	 * 未インストール/取得失敗の場合は-1
	 *
	 * @param context [android.content.Context]
	 * @param packageName パッケージ名（null又は空文字列の場合は自アプリ）
	 * @return バージョンコード, 取得できない場合は-1
	 */
	@JvmStatic
	fun getVersionCode(context: Context, packageName: String?): Int {
		val packageInfo = getPackageInfo(context, packageName)
		// The long version code is narrowed with toInt(), which keeps the low 32 bits:
		// versionCodeMajor 1 with versionCode 5 is 4294967301, which becomes 5.
		return if (packageInfo != null) PackageInfoCompat.getLongVersionCode(packageInfo).toInt() else -1
	}

	private fun getPackageInfo(context: Context, packageName: String?): PackageInfo? {
		// Catches NameNotFoundException for uninstalled packages and any other exception alike,
		// prints the stack trace and yields null.
		return runCatching {
			var pkgName = packageName
			if (pkgName.isNullOrEmpty()) {
				pkgName = context.packageName
			}
			// Android 13 added the PackageInfoFlags overload; both branches ask for no extra
			// flags.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				context.packageManager.getPackageInfo(pkgName, PackageManager.PackageInfoFlags.of(0L))
			} else {
				context.packageManager.getPackageInfo(pkgName, 0)
			}
		}
		.onFailure { it.printStackTrace() }
		.getOrNull()
	}

	/**
	 * 指定したパッケージ名のアプリ名を取得する
	 * 未インストール/取得失敗の場合はnull
	 *
	 * @param pkgName パッケージ名
	 * @param context [android.content.Context]
	 * @return アプリ名
	 */
	@JvmStatic
	fun getAppName(pkgName: String, context: Context): String? {
		// Unlike getPackageInfo, a failure here returns null without printing, and an empty name
		// gets no own-package fallback.
		return runCatching {
			val pm = context.packageManager
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				pm.getApplicationInfo(pkgName, PackageManager.ApplicationInfoFlags.of(0L))
			} else {
				pm.getApplicationInfo(pkgName, 0)
			}.loadLabel(pm).toString()
		}.getOrNull()
	}

	// Android12以降はFLAG_MUTABLEを付加する
	@JvmStatic
	fun getActivityPendingIntent(context: Context, requestCode: Int, intent: Intent, flags: Int): PendingIntent {
		return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			// From Android 12 every PendingIntent must declare mutability, so FLAG_MUTABLE is
			// OR-ed in: FLAG_UPDATE_CURRENT becomes FLAG_UPDATE_CURRENT or FLAG_MUTABLE.
			PendingIntent.getActivity(context, requestCode, intent, flags or PendingIntent.FLAG_MUTABLE)
		} else {
			PendingIntent.getActivity(context, requestCode, intent, flags)
		}
	}

	fun getBroadcastPendingIntent(context: Context, requestCode: Int, intent: Intent, flags: Int): PendingIntent {
		// This follows the same API-level rule as getActivityPendingIntent, but for broadcast
		// targets.
		return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			PendingIntent.getBroadcast(context, requestCode, intent, flags or PendingIntent.FLAG_MUTABLE)
		} else {
			PendingIntent.getBroadcast(context, requestCode, intent, flags)
		}
	}

	@JvmStatic
	fun startActivityWithStopLock(context: Context, action: String?)
		= startActivityWithStopLock(context, Intent(action))
}
