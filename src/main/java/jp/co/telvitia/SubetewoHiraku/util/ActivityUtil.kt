/*
 * Launches an Intent as a new task from a FragmentActivity's lifecycle coroutine. From Android 12
 * (S) it starts at once on the main thread; below that it sends an ordered stop-lock broadcast
 * whose result receiver starts the activity, and after one second starts it anyway if that has not
 * happened. The local `started` flag, touched only on the main thread, stops the two paths from
 * launching twice.
 */
package jp.co.telvitia.SubetewoHiraku.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

public fun FragmentActivity.startActivityWithStopLock(activity: Intent) {
	// Because the coroutine belongs to lifecycleScope, destroying the activity during the
	// one-second wait cancels the fallback launch.
	lifecycleScope.launch {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			withContext(Dispatchers.Main) {
				startActivityNewTask(this@startActivityWithStopLock, activity)
			}
		} else {
			val medic = Intent("jp.co.telvitia.tool.hirakusupport.action.stop_lock")
			var started = false

			// Android 11まではhirakusupportへbroadcastしてから起動する
			withContext(Dispatchers.Main) {
				// With a null scheduler the result receiver runs on the main thread, the same
				// thread that later checks `started`.
				sendOrderedBroadcast(medic, null, object:BroadcastReceiver() {
							override fun onReceive(context: Context, intent: Intent) {
								if (!started) {
									started = true
									startActivityNewTask(context, activity)
								}
							}
						}, null, 0, null, Bundle())
			}
			// 受信されない場合に備え、1秒後にまだ起動していなければ起動する
			withContext(Dispatchers.Default) {
				// 1sec wait
				delay(1000)
			}
			withContext(Dispatchers.Main) {
				if (!started) {
					started = true
					startActivityNewTask(this@startActivityWithStopLock, activity)
				}
			}
		}
	}
}

//****************************************************************************************
// Public functions
//****************************************************************************************

@Suppress("NOTHING_TO_INLINE")
	public inline fun FragmentActivity.startActivityWithStopLock(action: String) {
	// Wraps the action string in a bare Intent with no data or extras.
	startActivityWithStopLock(Intent(action))
}

//****************************************************************************************
// Private functions
//****************************************************************************************

private fun startActivityNewTask(context: Context, activity: Intent) {
	activity.apply {
		// Assigning flags replaces any flags the caller already set, and it changes the caller's
		// Intent object.
		flags = Intent.FLAG_ACTIVITY_NEW_TASK
	}
	context.startActivity(activity)
}
