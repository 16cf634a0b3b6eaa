/*
 * A one-time job that passes up to two files to other apps through AppBroadcaster. needUpdate
 * stays true until a preference flag is set. doUpdate adds a broadcast for a text file in the
 * public Documents folder and a licensed broadcast for a file under the app's private secure
 * folder, each only if that file exists. It then sets the flag.
 */
package jp.co.telvitia.SubetewoHiraku.update;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import androidx.preference.PreferenceManager;

import java.io.File;

import jp.co.telvitia.SubetewoHiraku.provider.ImageProvider;
import jp.co.telvitia.hiraku.update.apk.AppBroadcaster;

public class AppBroadcastUpdater implements Updater.IUpdater {

    @Override
    public boolean needUpdate(Context context) {

        // The default of false makes a fresh install need the update.
        return !PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(KEY_APP_BROADCAST_UPDATED, false);
    }

    @Override
    public void doUpdate(Context context) {

        AppBroadcaster broadcaster = new AppBroadcaster(context);

        // import pdf
        File pdfFile = new File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),
            "pdfreader_word_import.txt");

        if (pdfFile.exists()) {
            String action = "jp.co.telvitia.tool.pdfreader.action.AUTO_COMPLETE_FILE_READ";
            String extraName = "EXTRA_FILE_URI";
            // The public-folder file is sent as a plain file Uri, while the private file below
            // goes through ImageProvider.getUri.
            Uri uri = Uri.fromFile(pdfFile);
            broadcaster.addBroadcast(action, extraName, uri, false);
        }

        // import secret file
        File secretFile = new File(
                context.getFilesDir(),
                "secure" + File.separator +
                        "基礎から学ぶ浄土真宗.secret");

        if (secretFile.exists()) {
            String action = "jp.co.telvitia.app.kyougaku.action.IMPORT";
            String extraName = "EXTRA_FILE_URI";
            Uri uri = ImageProvider.getUri(secretFile);
            String fileName = secretFile.getName();
            // Strips only the last extension: a name "a.b.secret" gives the title "a.b".
            String title = fileName.replaceAll("\\.[^.]*$", "");

            broadcaster.addBroadcastWithLicense(action, extraName, uri, title, false);
        }

        // Reached whether or not either broadcast was added, so a file that appears later is not
        // picked up.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putBoolean(KEY_APP_BROADCAST_UPDATED, true)
            .apply();
    }

    private static final String KEY_APP_BROADCAST_UPDATED =
            "AppBroadcastUpdater.APP_BROADCAST_UPDATED";
}
