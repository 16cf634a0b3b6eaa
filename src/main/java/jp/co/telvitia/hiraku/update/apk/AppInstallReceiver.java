/*
 * Handles two kinds of broadcast. For the app's own install-status action, when the
 * PackageInstaller path is in use, it reacts to the session result. Success for the app's own
 * package relaunches MainActivity. Pending user action opens the system confirmation and waits.
 * Any other status is recorded with ApkFileManager.addInstallError. Except in the pending case, it
 * then advances ApkFileManager's queue. Any other action is treated as a package change carrying a
 * package URI; unless it is part of a replace, it resends that package's stored broadcasts.
 */
package jp.co.telvitia.hiraku.update.apk;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.util.Objects;

import jp.co.telvitia.SubetewoHiraku.MainActivity;
import jp.co.telvitia.SubetewoHiraku.util.AppUtil;

public class AppInstallReceiver extends BroadcastReceiver {
    @SuppressLint("UnsafeIntentLaunch")
    @Override
    public void onReceive(Context context, Intent intent) {
        if ("jp.co.telvitia.SubetewoHiraku.APP_INSTALL_STATUS".equals(intent.getAction())) {
            Bundle data = intent.getExtras();
            if (data == null) return;

            // Logs every extra for diagnosis only.
            for (String key : data.keySet()) {
                Log.d("AppInstallReceiver", key + ":" + data.get(key));
            }

            if (ApkUtil.usePackageInstaller()) {
                int status = data.getInt(PackageInstaller.EXTRA_STATUS);
                switch (status) {
                    case PackageInstaller.STATUS_SUCCESS:
                        if ("jp.co.telvitia.SubetewoHiraku".equals(data.getString(PackageInstaller.EXTRA_PACKAGE_NAME))) {
                            MainActivity.start(context);
                        }
                        break;
                    case PackageInstaller.STATUS_PENDING_USER_ACTION:
                        // Starts the confirmation activity from the installer and returns without
                        // advancing the queue, which waits for the next status broadcast.
                        Intent activityIntent = Objects.requireNonNull(intent.getParcelableExtra(Intent.EXTRA_INTENT));
                        AppUtil.startActivity(context, activityIntent);
                        return;
                    default:
                        // Every status other than success and pending counts as a failure for
                        // getInstallErrorsOrNull.
                        ApkFileManager.addInstallError(data.getString(PackageInstaller.EXTRA_PACKAGE_NAME), data.getString(PackageInstaller.EXTRA_STATUS_MESSAGE));
                        break;
                }
                ApkFileManager.installNext(context);
            }
        } else {
            Uri packageUri = intent.getData();
            if (packageUri == null) return;
            String packageName = packageUri.getSchemeSpecificPart();
            /** アプリアップデート時はパッケージ入れ替えのため、インストール時とアンインストール時それぞれにブロードキャストがある */
            boolean update = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
            Log.i("AppInstallReceiver", intent.getAction() + " " + packageName + " update:" + update);
            // Skipping both halves of a replace means an app update never triggers a resend.
            if (!update) {
                AppBroadcaster appBroadcaster = new AppBroadcaster(context);
                appBroadcaster.doBroadcast(packageName);
            }
        }
    }
}
