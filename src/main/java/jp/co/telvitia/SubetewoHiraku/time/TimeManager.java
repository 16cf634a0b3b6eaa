/*
 * Holds one process-wide offset in milliseconds between server time and the device clock, and adds
 * it to every time reading. The offset is persisted in default SharedPreferences together with a
 * last-sync time. initInstance loads it on first use, and each setTimeGap overload writes both
 * values and updates the in-memory copy. getInstance does not load anything, so a caller that
 * needs the persisted gap must go through initInstance or a setter first.
 */
package jp.co.telvitia.SubetewoHiraku.time;

import android.content.Context;

import androidx.preference.PreferenceManager;

import java.util.Date;

public class TimeManager {

    private static final TimeManager sInstance = new TimeManager();

    /**
     * Set once the gap has been read from or written to preferences, so initInstance does not
     * reload it.
     */
    private boolean mIsLoaded = false;

    /**
     * Added to System.currentTimeMillis in getTime; it is positive when the server clock is ahead
     * of the device.
     */
    private long mTimeGap;

    private TimeManager() {
    }

    public static synchronized TimeManager getInstance() {

        return sInstance;
    }

    public static String getTimestampString(Context context) {

        // Loads the gap if needed and returns the corrected time in milliseconds as a decimal
        // string.
        return String.valueOf(TimeManager.initInstance(context).getTime());
    }

    public static synchronized TimeManager initInstance(Context context) {

        if (!sInstance.mIsLoaded) {
            // Runs only on the first call in a process; getTimeGap sets both the gap and
            // mIsLoaded.
            sInstance.mTimeGap = sInstance.getTimeGap(context);
        }

        return sInstance;
    }

    public Date getDate() {

        return new Date(getTime());
    }

    public long getTime() {

        return System.currentTimeMillis() + mTimeGap;
    }

    /**
     * Reads preferences on every call, defaulting to 0, and overwrites the in-memory gap with the
     * stored value.
     */
    public long getTimeGap(Context context) {

        mIsLoaded = true;

        mTimeGap = PreferenceManager.getDefaultSharedPreferences(context).getLong(KEY_TIME_GAP, 0);

        return mTimeGap;
    }

    public void resetTimeGap(Context context, boolean hasSynced) {

        // When hasSynced is false, the last-sync entry is stored as 0 instead of the current time.
        long lastSync = (hasSynced ? System.currentTimeMillis() : 0);
        setTimeGap(context, 0, lastSync);
    }

    /**
     * apply writes in the background, but the fields below are set at once, so getTime sees the
     * new gap immediately.
     */
    public void setTimeGap(Context context, long timeGap, long lastSync) {

        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putLong(KEY_TIME_GAP, timeGap)
            .putLong(KEY_LAST_SYNC, lastSync)
            .apply();

        mIsLoaded = true;
        mTimeGap = timeGap;
    }

    public void setTimeGap(Context context, long timeGap) {

        setTimeGap(context, timeGap, System.currentTimeMillis());
    }

    private static final String KEY_LAST_SYNC = "TimeManager.KEY_LAST_SYNC";
    private static final String KEY_TIME_GAP = "TimeManager.KEY_TIME_GAP";
}
