/*
 * Static helpers used across the app: native library loading, string checks, a derived unlock
 * code, serial number storage, connectivity and volume queries, receiver registration, database
 * flag and PDF license updates, and wiping app data. The serial number lives in default shared
 * preferences under one key. getSerialNumber copies a value from the older conf/serial.conf file
 * into that key on first read, and clearSerialNumber removes both copies. The database helpers
 * either open their own MyDatabaseManager or use one the caller passes in, and they wrap writes in
 * begin/commit with a rollback on failure.
 */
package jp.co.telvitia.SubetewoHiraku;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;

import androidx.preference.PreferenceManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.co.telvitia.SubetewoHiraku.database.ContentModel;
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager;
import jp.co.telvitia.SubetewoHiraku.database.PdfFileModel;
import jp.co.telvitia.SubetewoHiraku.util.AppSettings;
import jp.co.telvitia.hiraku.contents.ContentsSettingsUtil;
import jp.co.telvitia.hiraku.update.apk.AppBroadcaster;
import jp.co.telvitia.tool.database.DatabaseManager;

@SuppressWarnings({"WeakerAccess", "unused"})
public class Utility {
    // Preference key holding the value saveSerialNumber stores and getSerialNumber reads back.
    private static final String KEY_SERIAL_NUMBER = "Utility.KEY_SERIAL_NUMBER";
    // Volatile so that the unsynchronized first check in loadLibrary sees a load finished on
    // another thread.
    private static volatile boolean sLibraryLoaded = false;

    public static void loadLibrary() {
        if (!sLibraryLoaded) {
            synchronized (Utility.class) {
                // The second check inside the lock stops two threads that both passed the outer
                // check from loading twice.
                if (!sLibraryLoaded) {
                    try {
                        System.loadLibrary("native");
                    } catch (UnsatisfiedLinkError error) {
                        // The error is rethrown before the flag is set, so a failed load leaves
                        // sLibraryLoaded false and a later call tries again.
                        throw error;
                    }
                    sLibraryLoaded = true;
                }
            }
        }
    }

    public static boolean isNullLenZero(String base) {
        return base == null || base.isEmpty();
    }

    public static String nonNull(String base) {
        return base == null ? "" : base;
    }

    // Without the Unicode flag, \d matches only ASCII 0-9, and the anchors make find() require the
    // whole string to be digits: "123" gives true, while "" and "12a" give false. A null target
    // throws from matcher().
    public static boolean isNumber(String target) {
        String pattern = "^\\d+$";
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(target);
        return m.find();
    }

    public static File getAppConfDir(Context context) {
        // Only this one level is created, and mkdir's result is not checked, so callers get the
        // File even if creation failed.
        File dir = new File(context.getFilesDir(), "conf");
        if (!dir.exists()) {
            dir.mkdir();
        }
        return dir;
    }

    public static String getSettingDb(DatabaseManager database, String key) {
        return AppSettings.get(database, key);
    }

    // Derives a five-character numeric code from the serial id. serialId 1 gives 27182 + 1234 =
    // 28416, so "28416". serialId 0 gives 1234, which is padded to "01234". A negative result
    // stays negative under Java's %, so the string starts with "-" and is not padded.
    private static String getPassword(long serialId) {
        long pass = (27182 * serialId + 1234) % 100000;

        StringBuilder s = new StringBuilder(String.valueOf(pass));
        while (s.length() < 5) {
            s.insert(0, "0");
        }
        return s.toString();
    }

    public static boolean isCorrectPassword(long serialId, String password) {
        // Null or empty input is rejected before the exact, case-sensitive comparison with the
        // derived code.
        if (isNullLenZero(password)) {
            return false;
        }
        return password.equals(getPassword(serialId));
    }

    public static boolean containProhibitedCharacters(String text) {
        if (isNullLenZero(text)) {
            return false;
        }

        // code points in these ranges are not allowed
        for (int i = 0; i < text.length(); i++) {
            // At a high surrogate, codePointAt returns the full supplementary code point, which is
            // at or above 0xffa0 and so fails the last range check.
            int c = text.codePointAt(i);

            // Only code points 0x00–0x7f, 0x2e80–0x2fef, 0x3040–0x30ff, 0x3400–0x9fff,
            // 0xf900–0xfa6f and 0xff00–0xff9f get past these checks. "é" (0xe9) returns true here,
            // while "a" (0x61) goes on to the character check.
            if (0x80 <= c && c <= 0x2e7f) {
                return true;
            }

            if (0x2ff0 <= c && c <= 0x303f) {
                return true;
            }

            if (0x3100 <= c && c <= 0x33ff) {
                return true;
            }

            if (0xa000 <= c && c <= 0xf8ff) {
                return true;
            }

            if (0xfa70 <= c && c <= 0xfeff) {
                return true;
            }

            if (0xffa0 <= c) {
                return true;
            }
        }
        // Text that passed the range checks is still rejected if it contains any of \ / : * ? " <
        // > |, so "a:b" gives true and "ab" gives false.
        return text.matches("^.*[\\\\/:*?\"<>|].*$");
    }

    public static void trySleep(long millisec) {
        try {
            Thread.sleep(millisec);
        } catch (InterruptedException e) {
            // The interrupt is swallowed and the thread's interrupted status stays cleared, so the
            // caller cannot tell the sleep was cut short.
            e.printStackTrace();
        }
    }

    public static float getVolume(Context context) {
        AudioManager manager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int stream = AudioManager.STREAM_MUSIC;
        // The float cast happens before the division, so the result is a fraction of the maximum:
        // level 5 of 15 gives about 0.333.
        return (float) manager.getStreamVolume(stream) / manager.getStreamMaxVolume(stream);
    }

    // Any exception, including a missing file, yields "". An existing empty file yields null from
    // readLine.
    public static String getSerialNumberOld(Context context) {
        String result = "";
        try {
            File file = new File(getAppConfDir(context), "serial.conf");
            FileReader reader = new FileReader(file);
            BufferedReader bufferedReader = new BufferedReader(reader);
            result = bufferedReader.readLine();
            bufferedReader.close();
            reader.close();
        } catch (Exception ignored) {
        }
        return result;
    }

    public static boolean saveSerialNumber(Context context, String serialId, String md5) {
        // serialId is handed to the contents settings, but only md5 is written under
        // KEY_SERIAL_NUMBER, so getSerialNumber later returns the md5 value.
        ContentsSettingsUtil.saveInitialSettings(context, serialId);
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(Utility.KEY_SERIAL_NUMBER, md5).apply();
        return true;
    }

    public static String getSerialNumber(Context context) {
        String serialNumber = PreferenceManager.getDefaultSharedPreferences(context).getString(KEY_SERIAL_NUMBER, "");
        // An empty preference falls back to the legacy file. A non-empty legacy value is copied
        // into preferences so later calls skip the file, and the file stays until
        // clearSerialNumber.
        if (serialNumber.isEmpty()) {
            serialNumber = Utility.getSerialNumberOld(context);
            if (!serialNumber.isEmpty()) {
                PreferenceManager.getDefaultSharedPreferences(context).edit().putString(KEY_SERIAL_NUMBER, serialNumber).apply();
            }
        }
        return serialNumber;
    }

    public static void clearSerialNumber(Context context) {
        File oldFile = new File(getAppConfDir(context), "serial.conf");
        FileUtil.delete(oldFile);

        PreferenceManager.getDefaultSharedPreferences(context).edit().remove(KEY_SERIAL_NUMBER).apply();
    }

    @SuppressWarnings("deprecation")
    public static boolean isInternetActive(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        // From API 23 the active network's transport types are checked. Older versions use the
        // deprecated NetworkInfo connected state.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network network = cm.getActiveNetwork();
            if (network == null) {
                return false;
            }
            NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(network);
            return isInternetActive(networkCapabilities);
        } else {
            NetworkInfo info = cm.getActiveNetworkInfo();
            return info != null && info.isConnected();
        }
    }

    @SuppressLint("unused")
    public static boolean isInternetActive(NetworkCapabilities networkCapabilities) {
        if (networkCapabilities == null) {
            return false;
        }
        // True when the network uses Wi-Fi, cellular, Ethernet or Bluetooth transport. The
        // internet and validated capabilities are not checked.
        return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH);
    }

    public static void clearIsNewFlag(Context context, String contentCode) {
        // A null or empty code returns without opening the database.
        if (isNullLenZero(contentCode)) {
            return;
        }
        DatabaseManager database = new MyDatabaseManager(context);
        try {
            database.begin();

            // Only the first row whose Code matches is considered, and IsNew is written only while
            // it is set, so a repeated call changes nothing.
            List<ContentModel> list = database.select(new ContentModel(), "Code = ?", contentCode);
            if (!list.isEmpty()) {
                ContentModel model = list.get(0);
                if (model.mIsNew) {
                    model.mIsNew = false;
                    database.update(model, new String[]{"IsNew"}, "Code = ?", contentCode);
                }
            }

            database.commit();
        } catch (Exception e) {
            // Any failure is rolled back and swallowed, so callers get no signal that the flag
            // stayed set.
            database.rollback();
        }
    }

    public static void updatePdfLicense(Context context, DatabaseManager database, String filename, String licenseKey) {
        if (isNullLenZero(licenseKey)) {
            Log.w("Utility", "入力値が不正です");
            return;
        }

        Date date = new Date();
        // The license date is set six hours ahead: 1000 * 60 * 60 * 6 = 21,600,000 ms, which fits
        // in an int.
        date.setTime(date.getTime() + 1000 * 60 * 60 * 6);
        database.begin();
        try {
            PdfFileModel fileModel = new PdfFileModel();
            fileModel.mLicenseKey = licenseKey;
            fileModel.mLicenseDate = date;
            // Writes only LicenseKey and LicenseDate on rows whose Name equals filename. If no row
            // matches, nothing changes, but the commit and the broadcast still happen.
            database.update(fileModel, new String[]{"LicenseKey", "LicenseDate"}, "Name = ?", filename);
            database.commit();
            // The broadcast is sent only after the commit, so receivers that read the database see
            // the new key.
            new AppBroadcaster(context).triggerLicense(filename);
        } catch (Exception e) {
            database.rollback();
            throw e;
        }
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // API 33 and later need an explicit flag, and RECEIVER_EXPORTED lets the receiver get
        // broadcasts from other apps. Older versions use the call without flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    public static boolean checkOshogyoLicense(DatabaseManager database, String name) {
        PdfFileModel fileModel = database.selectOne(new PdfFileModel(), "Name = ?", name);
        // A license counts as present when a row exists for name with a non-empty key. LicenseDate
        // is not consulted.
        return fileModel != null && !isNullLenZero(fileModel.mLicenseKey);
    }

    public static void deleteAllData(Context context) {
        // From API 30 the system clears the app's data. Below that, rm -rf is run on the parent of
        // the files directory without waiting for the process, and only an IOException from
        // starting it is caught.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            am.clearApplicationUserData();
        } else {
            Runtime runtime = Runtime.getRuntime();
            String command = new StringBuilder("rm -rf ").append(context.getFilesDir().getParent()).toString();
            try {
                runtime.exec(command);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
