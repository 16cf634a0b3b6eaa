/*
 * Shows a lock-screen wallpaper activity from a service worker. The receiver is registered in the
 * constructor and unregistered in onDestroy. Screen off always shows LockActivity. Screen on shows
 * it only if no UNLOCKED action arrived since the last attempt. Download-complete broadcasts, and
 * screen-on through fall-through, go to WallpaperManager.onDownloadComplete. The image comes from
 * the selected wallpaper code: nothing for "default" or easy mode, a calendar URI plus marker for
 * "calendar", or else a stored local URI.
 */
package jp.co.telvitia.hiraku.wallpaper;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;

import java.util.Date;

import jp.co.telvitia.SubetewoHiraku.EasyMode;
import jp.co.telvitia.SubetewoHiraku.Utility;
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager;
import jp.co.telvitia.SubetewoHiraku.database.WallpaperModel;
import jp.co.telvitia.SubetewoHiraku.util.DateUtil;
import jp.co.telvitia.hiraku.service.HirakuService;
import jp.co.telvitia.tool.database.DatabaseManager;

public class WallpaperServiceWorker implements HirakuService.Worker {
    private final Context mContext;

    /**
     * Cleared by every showLockActivity call, even one that returns early, and set only by the
     * UNLOCKED action.
     */
    private boolean mUnlocked;

    @Override
    public Message execute(int maxVersion, Bundle workData) {
        return HirakuService.Worker.super.execute(maxVersion, workData);
    }

    public WallpaperServiceWorker(Context context) {
        mContext = context;

        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        filter.addAction("jp.co.telvitia.hiraku.wallpaper.action.UNLOCKED");
        Utility.registerReceiver(mContext, mReceiver, filter);
    }

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) return;
            switch (action) {
                case Intent.ACTION_SCREEN_OFF:
                    showLockActivity();
                    break;
                case Intent.ACTION_SCREEN_ON:
                    // Falls through, so screen-on also calls onDownloadComplete; with no
                    // EXTRA_DOWNLOAD_ID the id passed is -1.
                    if (!mUnlocked) {
                        showLockActivity();
                    }
                    //noinspection fallthrough
                case DownloadManager.ACTION_DOWNLOAD_COMPLETE:
                    new WallpaperManager(mContext).onDownloadComplete(intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1));
                    break;
                case "jp.co.telvitia.hiraku.wallpaper.action.UNLOCKED":
                    mUnlocked = true;
                    break;
            }
        }
    };

    /**
     * Returns {left, top, size} as fractions of a 1920x1080 screen for a 140-pixel marker. The
     * grid starts at (143, 485) with cells 102 pixels apart across and 101 down. When getMonth
     * returns 1, rows start 7 pixels higher. Rows are capped at index 4. Example: dayOfWeek 3 and
     * day 20 give weekCount (20-3+5)/7 = 3, centerX 449 and centerY 788, so left is 379/1920 and
     * top is 718/1080.
     */
    private float[] calcCalendarMarkerPosition(Date date) {
        final int firstDayX = 143;
        final int firstDayY = 485;
        final int firstFebruaryDayY = firstDayY - 7;
        final int distanceX = 102;
        final int distanceY = 101;

        int dayOfWeek = (DateUtil.getDayOfWeek(date) + 5) % 7;
        int weekCount = Math.min(4, (DateUtil.getDayOfMonth(date) - dayOfWeek + 5) / 7);
        int centerX = firstDayX + distanceX * dayOfWeek;
        int centerY = DateUtil.getMonth(date) == 1 ? firstFebruaryDayY + distanceY * weekCount : firstDayY + distanceY * weekCount;
        final int markerSize = 140;
        final int screenWidth = 1920;
        final int screenHeight = 1080;
        return new float[] {(float)(centerX - markerSize / 2) / screenWidth, (float)(centerY - markerSize / 2) / screenHeight, (float)markerSize / screenWidth};
    }

    /**
     * The flag is reset first, so a new UNLOCKED is needed before screen-on stops showing the
     * screen.
     */
    private void showLockActivity() {
        mUnlocked = false;

        WallpaperManager wallpaperManager = new WallpaperManager(mContext);
        String code = wallpaperManager.getSelectedWallpaperCode();
        if ("default".equals(code)) {
            // 何もしない
        } else if (EasyMode.isEasyMode(mContext)) {
            // 何もしない
        } else {
            Intent intent = new Intent(mContext, LockActivity.class);

            if ("calendar".equals(code)) {
                Date date = wallpaperManager.getCurrentDate();
                Uri uri = wallpaperManager.getCurrentCalendarUri(date);
                // With no calendar image for the date, nothing is shown.
                if (uri == null) return;
                intent.setData(uri);
                intent.putExtra("jp.co.telvitia.hiraku.wallpaper.extra.MARKER", calcCalendarMarkerPosition(date));
            } else {
                DatabaseManager dbm = new MyDatabaseManager(mContext);
                WallpaperModel wallpaper = dbm.selectOne(new WallpaperModel(), "Code = ?", code);
                if (wallpaper == null) return;
                String uri = wallpaper.mLocalUri;
                if (uri == null) return;
                intent.setData(Uri.parse(uri));
            }
            // NEW_TASK is required to start an activity from a non-activity context; NO_HISTORY
            // keeps the screen off the back stack once it is left.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
            try {
                mContext.startActivity(intent);
            } catch (Exception ex) {
                // 起動できない場合は無視する
            }
        }
    }

    @Override
    public void onStartCommand(Intent intent) {
        if (intent != null) {
            if (intent.getBooleanExtra("EXTRA_LOCK_IMMEDIATE", false)) {
                showLockActivity();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters the receiver from the constructor. A second call would throw
        // IllegalArgumentException, since the receiver would no longer be registered.
        mContext.unregisterReceiver(mReceiver);
    }
}
