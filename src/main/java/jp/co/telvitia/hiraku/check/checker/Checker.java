/*
 * Base for device checks: each subclass's check writes detail lines to the report and returns
 * string resource IDs for the problems it found, empty when none. The constructor resolves the
 * name and description IDs to text once, using the given context.
 */
package jp.co.telvitia.hiraku.check.checker;

import android.content.Context;
import android.provider.Settings;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.List;

public abstract class Checker {
    public interface ProgressListener {
        public void onProgress(int finished, int total) throws InterruptedException;
    }

    public Checker(Context context, int name, int description, boolean defaultEnabled) {
        mContext = context;
        mDefaultEnabled = defaultEnabled;
        mName = mContext.getString(name);
        mDescription = mContext.getString(description);
    }

    public final String mName;
    public final String mDescription;
    public final boolean mDefaultEnabled;

    protected final Context mContext;

    public abstract List<Integer> check(PrintWriter report, final ProgressListener progress) throws Settings.SettingNotFoundException, IOException, InterruptedException;
}
