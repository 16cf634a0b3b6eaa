/*
 * Sets up the application process: it turns on debug logging in a static initializer, checks the
 * device model, and installs a crash handler that sends an error report before handing the crash
 * to the previous handler. Last, it initializes TimeManager. It also holds the
 * orientation-changeable flag, which is read lazily from default shared preferences and cached.
 * The setter updates both the cache and the stored preference.
 */
package jp.co.telvitia.hiraku;

import android.app.Application;
import android.os.Build;

import androidx.preference.PreferenceManager;

import h.LogConfig;

import jp.co.telvitia.SubetewoHiraku.time.TimeManager;
import jp.co.telvitia.tool.common.DeviceModel;
import jp.co.telvitia.tool.common.report.ErrorReportWorker;

public class App extends Application {
	static {
		LogConfig.setDebug(true);
	}

	/**
	 * True up to and including Android 15 (VANILLA_ICE_CREAM). On newer versions the stored
	 * preference is ignored and orientation is always reported as changeable.
	 */
	public static final boolean canPreventOrientationChange = Build.VERSION.SDK_INT <= Build.VERSION_CODES.VANILLA_ICE_CREAM;

	/**
	 * Null means the preference has not been read yet. It is filled on the first call to
	 * isOrientationChangeable.
	 */
	private Boolean orientationChangeable = null;
	public boolean isOrientationChangeable() {
		if (orientationChangeable == null) {
			orientationChangeable = canPreventOrientationChange ?
					PreferenceManager.getDefaultSharedPreferences(this).getBoolean("orientation_changeable", false) :
					true;
		}
		return orientationChangeable;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		DeviceModel.check(this);

		final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
			try {
				ErrorReportWorker.sendSingle(this, "HomeApCrash", null, e);
			} finally {
				// The handler runs in finally, so the platform's normal crash handling still
				// happens even if sending the report throws.
				if (defaultHandler != null) {
					defaultHandler.uncaughtException(thread, e);
				}
			}
		});

		TimeManager.initInstance(getApplicationContext());
	}

	public void setOrientationChangeable(boolean orientationChangeable) {
		this.orientationChangeable = orientationChangeable;
		PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("orientation_changeable", orientationChangeable).apply();
	}
}
