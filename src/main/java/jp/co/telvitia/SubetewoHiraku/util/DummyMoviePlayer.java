/*
 * Activity used only as a component whose enabled state is toggled. resetMoviePlayer asks which
 * app resolves an MP4 view intent, and when that default lies outside the app's own package prefix
 * while one of its own players can handle the intent, it briefly enables and then disables this
 * activity.
 */
package jp.co.telvitia.SubetewoHiraku.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Log;

import java.util.List;

public class DummyMoviePlayer extends Activity {

    /**
     * 既定の動画再生アプリが jp.co.telvitia 以外で、jp.co.telvitia の再生アプリが存在する場合に、
     * DummyMoviePlayerを一時的に有効化して既定の再生アプリの設定を解除させる
     *
     * @param context
     * @return 既定の再生アプリの設定を解除したかどうか
     */
    public static boolean resetMoviePlayer(Context context) {
        // A forced movie player setting skips the reset entirely.
        if (AppUtil.getForceMoviePlayer()) {
            return false;
        }

        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // A placeholder content URI with the MP4 type asks which activity the system would pick
        // for videos; nothing is opened.
        intent.setDataAndType(Uri.parse("content://dummy/movie"), "video/mp4");

        ResolveInfo defaultResolved = pm.resolveActivity(intent, 0);
        Log.d("DummyMoviePlayer", "Resolved " + defaultResolved);
        // resolveActivity returns null when nothing can handle the intent, and then no reset is
        // tried.
        if (defaultResolved != null && !defaultResolved.activityInfo.packageName.startsWith("jp.co.telvitia")) {
            // Only the presence of an own-prefix player matters; the first match triggers the
            // toggle and ends the method.
            List<ResolveInfo> moviePlayers = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo info : moviePlayers) {
                if (!info.activityInfo.packageName.startsWith("jp.co.telvitia")) {
                    continue;
                }
                ComponentName componentName = new ComponentName(context, DummyMoviePlayer.class);
                // Enable, resolve, then disable: DONT_KILL_APP keeps the app running through each
                // change, and the result of the middle resolveActivity is discarded.
                pm.setComponentEnabledSetting(componentName,
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                pm.resolveActivity(intent, 0);
                pm.setComponentEnabledSetting(componentName,
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                return true;
            }
        }

        return false;
    }
}
