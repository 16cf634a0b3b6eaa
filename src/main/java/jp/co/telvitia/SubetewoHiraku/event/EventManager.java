/*
 * Redeems event QR codes. A 48-digit code is split into a 40-digit target and an 8-digit yyyyMMdd
 * date, turned into a key by PasswordCalculator, and looked up through LocalTrophyManager. Points
 * go through PointPlugin, and each redeemed key is appended to a JSON list under "key_read_event"
 * in the "eventPrefs" preferences, which the duplicate check reads back. refreshLocalTrophy
 * replays every stored key through LocalTrophyManager.
 */
package jp.co.telvitia.SubetewoHiraku.event;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import jp.co.telvitia.SubetewoHiraku.point.PointConstants$Code;
import jp.co.telvitia.SubetewoHiraku.point.PointPlugin;
import jp.co.telvitia.SubetewoHiraku.util.LocalTrophyData;
import jp.co.telvitia.SubetewoHiraku.util.LocalTrophyManager;
import jp.co.telvitia.SubetewoHiraku.util.PasswordCalculator;
import jp.co.telvitia.hiraku.R;
import jp.co.telvitia.tool.common.report.ErrorReportWorker;

public class EventManager {
    private final Context mContext;
    private final Gson mGson = new Gson();

    public EventManager(Context context) {
        mContext = context;
    }

    private boolean canGetEventPoint() {
        return PointPlugin.isPointEnabled(mContext, PointConstants$Code.EVENT_QR);
    }

    private List<String> getEventKeyList() {
        SharedPreferences pref = mContext.getSharedPreferences("eventPrefs", Context.MODE_PRIVATE);
        // Gson returns null for the empty default string, so callers treat null as "no keys read
        // yet". The list is stored as a JSON array of strings.
        return mGson.fromJson(pref.getString("key_read_event", ""), new TypeToken<Collection<String>>() {
        }.getType());
    }

    private boolean isAlreadyEvent(String key) {
        List<String> list = getEventKeyList();
        if (list == null) {
            return false;
        } else {
            return list.contains(key);
        }
    }

    public void addEventKey(String key) {
        List<String> list = getEventKeyList();
        if (list == null) {
            list = new ArrayList<>();
        }
        // Keys already present are not added twice, and preferences are written only when the list
        // changes.
        if (!list.contains(key)) {
            list.add(key);
            SharedPreferences pref = mContext.getSharedPreferences("eventPrefs", Context.MODE_PRIVATE);
            pref.edit().putString("key_read_event", mGson.toJson(list)).apply();
        }
    }

    /**
     * イベントQRコードを解析し、結果を返す
     *
     * @param qrCode 解析するQRコード文字列
     * @return 解析結果
     */
    public AnalyzeQRResult analyzeQRCode(String qrCode) {
        AnalyzeQRResult ret = new AnalyzeQRResult();
        if (qrCode == null) {
            return ret;
        }
        // The exact literal "Sample." succeeds with a sample message and no key, points or
        // recorded entry.
        if ("Sample.".equals(qrCode)) {
            ret.mMsg = mContext.getString(R.string.qr_code_sample);
            ret.isSuccess = true;
            return ret;
        }

        final int PASSWORD_LENGTH = 40;
        final int DATE_LENGTH = 8;
        // Only exactly 48 digits pass. The number passed to qr_code_other (1 to 4) tells which
        // stage rejected the code.
        if (!qrCode.matches("\\d{" + (PASSWORD_LENGTH + DATE_LENGTH) + "}")) {
            ret.mMsg = mContext.getString(R.string.qr_code_other, 1);
            return ret;
        }
        // The first 40 digits are the target, and the last 8 are read as a yyyyMMdd date.
        String targetParam = qrCode.substring(0, qrCode.length() - DATE_LENGTH);
        String passwordParam = qrCode.substring(qrCode.length() - DATE_LENGTH);
        String format = "yyyyMMdd";
        Date passwordDate;
        try {
            // The date is taken as the start of that day in Asia/Tokyo. An impossible date such as
            // month 13 throws and is reported as failure 2.
            passwordDate = Date.from(LocalDate.parse(passwordParam, DateTimeFormatter.ofPattern(format)).atStartOfDay(ZoneId.of("Asia/Tokyo")).toInstant());
        } catch (DateTimeParseException e) {
            ret.mMsg = mContext.getString(R.string.qr_code_other, 2);
            ErrorReportWorker.sendSingle(mContext, "LocalTrophy", null, e);
            return ret;
        }

        String key;
        try {
            // Any exception from the key calculation is reported as failure 3.
            key = PasswordCalculator.getInstance()
                    .checkAndGetPdfPassword(mContext, mContext.getPackageName(), targetParam, passwordDate, "A000000");
        } catch (Exception e) {
            ret.mMsg = mContext.getString(R.string.qr_code_other, 3);
            ErrorReportWorker.sendSingle(mContext, "LocalTrophy", null, e);
            return ret;
        }
        LocalTrophyData localTrophyData = LocalTrophyManager.get(mContext, key, new HashMap<>());
        int value = 0;
        // The format, duplicate and eligibility checks run only when the trophy data enables
        // points. Otherwise value stays 0 and the key is still recorded with a zero-point call.
        if (localTrophyData.pointEnabled) {
            // The key must be 8 digits, an underscore, two word characters, an underscore and 3
            // digits, for example "12345678_AB_050".
            if (!key.matches("\\d{8}_\\w{2}_\\d{3}")) {
                ret.mMsg = mContext.getString(R.string.qr_code_other, 4);
                ErrorReportWorker.sendSingle(
                        mContext, "LocalTrophy",
                        "format error '" + key + "' from '" + qrCode + "' date " + passwordDate,
                        new Exception(ret.mMsg));
                return ret;
            }

            // A key already in the stored list is refused before point eligibility is asked.
            if (isAlreadyEvent(key)) {
                ret.mMsg = mContext.getString(R.string.qr_code_already_read);
                return ret;
            }

            if (!canGetEventPoint()) {
                ret.mMsg = mContext.getString(R.string.qr_code_already_get_point);
                return ret;
            }

            // Parses the part after the last underscore, so "12345678_AB_050" gives 50.
            value = Integer.parseInt(key.substring(key.lastIndexOf("_") + 1));
        }
        // The key is recorded right after the award. The returned point count is only tested for
        // zero, to pick a message.
        int point = PointPlugin.addPoint(mContext, PointConstants$Code.EVENT_QR, value, key);
        addEventKey(key);

        ret.isSuccess = true;
        // Picks one of four messages from two things: whether the trophy data is empty and whether
        // any point was added.
        if (localTrophyData.isEmpty()) {
            if (point == 0) {
                ret.mMsg = mContext.getString(R.string.qr_code_get_nothing);
            } else {
                ret.mMsg = mContext.getString(R.string.qr_code_get_point, value);
            }
        } else {
            if (point == 0) {
                ret.mMsg = mContext.getString(R.string.qr_code_get_trophy, localTrophyData.name);
            } else {
                ret.mMsg = mContext.getString(R.string.qr_code_get_trophy_point, localTrophyData.name, value);
            }
        }
        return ret;
    }

    /**
     * すべてのローカルトロフィーを更新する
     */
    public void refreshLocalTrophy() {
        List<String> keyList = getEventKeyList();
        if (keyList == null) {
            return;
        }
        // One cache is shared across every key in this pass.
        HashMap<String, String> cache = new HashMap<>();
        for (String key : keyList) {
            LocalTrophyManager.get(mContext, key, cache);
        }
    }

    /**
     * QRコード解析結果
     */
    public static class AnalyzeQRResult {
        /**
         * 成功したかどうか
         */
        boolean isSuccess = false;
        /**
         * 表示するメッセージ
         */
        String mMsg;
    }
}
