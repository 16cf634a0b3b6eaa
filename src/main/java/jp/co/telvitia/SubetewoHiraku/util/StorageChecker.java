/*
 * Checks internal and SD card storage and maps the first problem found to a message string
 * resource. StorageInfo reads total and available bytes through an injectable StatFs factory, so
 * tests can supply their own. As an inner class it needs a StorageChecker instance to reach that
 * factory. A failed StatFs read yields a disabled info with zero bytes, which the checks treat
 * like having no space.
 */
package jp.co.telvitia.SubetewoHiraku.util;

import android.content.Context;
import android.os.StatFs;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import jp.co.telvitia.SubetewoHiraku.FileUtil;
import jp.co.telvitia.hiraku.R;
import jp.co.telvitia.tool.common.Function;
import jp.co.telvitia.tool.common.report.ErrorReportWorker;

public class StorageChecker {

    public class StorageInfo {
        public boolean mEnabled;

        public long mTotalBytes;
        public long mAvailableBytes;

        /**
         * Used when no SD card path exists: leaves mEnabled false and both byte counts at 0.
         */
        private StorageInfo() {
        }

        private StorageInfo(String path) {
            try {
                StatFs stat = mProvider.apply(path);
                mEnabled = true;
                mTotalBytes = stat.getTotalBytes();
                mAvailableBytes = stat.getAvailableBytes();
            } catch (Exception e) {
                mEnabled = false;
                mTotalBytes = 0;
                mAvailableBytes = 0;
            }
        }
    }

    private final Function<String, ? extends StatFs> mProvider;

    public StorageChecker() {
        this(StatFs::new);
    }

    public StorageChecker(Function<String, ? extends StatFs> provider) {
        mProvider = provider;
    }

    /**
     * 内部ストレージの空き容量チェック<br>
     * 空きがある場合return true<br>
     * 空きがない場合return false
     * @param context コンテキスト
     * @return result 判定結果
     */
    public boolean checkInternalStorageAvailableSpace(Context context) {
        boolean checkResult = false;
        StorageInfo file = getInternalStorageInfo(context);

        // 1073741824 bytes is 1 GiB (1024^3); anything less counts as too small.
        if (file.mAvailableBytes >= 1073741824L) {
            checkResult = true;
        }
        return checkResult;
    }

    public StorageInfo getInternalStorageInfo(Context context) {
        return new StorageInfo(context.getFilesDir().getAbsolutePath());
    }

    /**
     * SDカードの空き容量チェック<br>
     * 空きがある場合return true<br>
     * 空きがない場合return false
     * @param context コンテキスト
     * @return result 判定結果
     */
    public boolean checkSdCardAvailableSpace(Context context) {
        boolean checkResult = false;
        StorageInfo file = getSdCardInfo(context);

        if (file.mAvailableBytes >= 1073741824L) {
            checkResult = true;
        }
        return checkResult;
    }

    /**
     * SDカードの存在チェック<br>
     * 存在する場合return true<br>
     * 存在しない場合return false
     * @param context コンテキスト
     * @return result 判定結果
     */
    public boolean checkSdCardExists(Context context) {
        StorageInfo file = getSdCardInfo(context);

        // Presence is judged by available bytes, so a card with no free space also counts as
        // absent.
        return (file.mAvailableBytes > 0);
    }

    /**
     * SDカード情報を取得する<br>
     * 存在する場合はストレージ情報を返す<br>
     * 存在しない場合・パスが取得できなかった場合はInfo.enabled=false
     * @param context コンテキスト
     * @return StorageInfo
     */
    public StorageInfo getSdCardInfo(Context context) {
        File sdCard = FileUtil.getSdCardPath(context);
        if (sdCard == null || !sdCard.exists()) {
            return new StorageInfo();
        }

        return new StorageInfo(sdCard.getAbsolutePath());
    }

    public int checkStorage(Context context) {
        // The manufacturer report is sent on its own and does not affect the returned value.
        if (!checkSdcardManufacturer()) {
            // 特定メーカーのSDカードを報告する
            ErrorReportWorker.sendSingle(context, "SDCARD", "SUPER TALENT");
        }

        // Checks run in order: internal space, SD card presence, SD card space. The first
        // failure's resource ID is returned, and 0 means all passed.
        if (!checkInternalStorageAvailableSpace(context)) {
            return R.string.storage_internal_small;
        } else if (!checkSdCardExists(context)) {
            return R.string.storage_sd_card_none;
        } else if (!checkSdCardAvailableSpace(context)) {
            return R.string.storage_sd_card_small;
        }

        return 0;
    }

    /**
     * SDカードのCIDから特定メーカーのSDカードかどうかを判定する
     *
     * @return false : 特定メーカーのSDカード
     * @return true : それ以外、またはCIDを読めない場合
     * */
    public boolean checkSdcardManufacturer() {
        final String CID_REF_PREF = "9e";

        File file = new File("/sys/block/mmcblk1/device/cid");
        // An unreadable CID file, for example when there is no card at this path, counts as not
        // the reported manufacturer.
        if (!file.canRead()) {
            return true;
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String cid = reader.readLine();
            // Only the first line is read, and only its prefix is compared.
            return !cid.startsWith(CID_REF_PREF);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return true;
    }
}
