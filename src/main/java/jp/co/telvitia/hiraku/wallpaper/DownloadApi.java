/*
 * Downloads a URL with GET into a fixed file through saveFile. Exceptions are only printed, so
 * callers must check the file themselves.
 */
package jp.co.telvitia.hiraku.wallpaper;

import android.content.Context;

import java.io.File;

import jp.co.telvitia.SubetewoHiraku.online.AHttpConnect;

public class DownloadApi extends AHttpConnect {
    private final File mFile;

    public DownloadApi(Context context, String url, File file) {
        super(context, url, Method.GET, true);
        mFile = file;
    }

    @Override
    public void execute() {
        try {
            saveFile(mFile, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
