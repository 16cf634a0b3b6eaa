/*
 * Runs four independent storage checks from StorageChecker. Each failure prints the check's name
 * to the report and adds its own code, so a single device can collect all four. The progress
 * listener is never called.
 */
package jp.co.telvitia.hiraku.check.checker;

import android.content.Context;

import java.io.PrintWriter;
import java.util.LinkedList;
import java.util.List;

import jp.co.telvitia.SubetewoHiraku.util.StorageChecker;
import jp.co.telvitia.hiraku.R;

public class SdCardChecker extends Checker {
    public SdCardChecker(Context context) {
        super(context, R.string.checker_sdcard_name, R.string.checker_sdcard_description, true);
    }

    @Override
    public List<Integer> check(PrintWriter report, ProgressListener progress) {
        // The checks run in a fixed order and a failure never stops the later ones, so the
        // returned list keeps that order.
        StorageChecker checker = new StorageChecker();
        List<Integer> errCodes = new LinkedList<>();
        if (!checker.checkSdcardManufacturer()) {
            report.println("failed checkSdcardManufacturer");
            errCodes.add(R.string.checker_sdcard_error);
        }
        if (!checker.checkInternalStorageAvailableSpace(mContext)) {
            report.println("failed checkInternalStorageAvailableSpace");
            errCodes.add(R.string.checker_sdcard_internal_small);
        }
        if (!checker.checkSdCardExists(mContext)) {
            report.println("failed checkSdCardExists");
            errCodes.add(R.string.checker_sdcard_none);
        }
        if (!checker.checkSdCardAvailableSpace(mContext)) {
            report.println("failed checkSdCardAvailableSpace");
            errCodes.add(R.string.checker_sdcard_small);
        }
        return errCodes;
    }
}
