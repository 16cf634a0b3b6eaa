/*
 * Keeps the local reward coupon table in step with a coupon list and hands out usable coupons. A
 * counter in default shared preferences holds how many coupons are disabled. applyCouponList
 * lowers that counter by the number of coupons that expired, and getCouponList hides that many
 * coupons from the front of its result. Both writing methods use a database transaction that rolls
 * back and swallows any exception.
 */
package jp.co.telvitia.SubetewoHiraku.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager;
import jp.co.telvitia.SubetewoHiraku.database.RewardCouponModel;
import jp.co.telvitia.SubetewoHiraku.time.TimeManager;
import jp.co.telvitia.tool.database.DatabaseManager;

public final class RewardCouponUtil {
    private static final String PREF_KEY_DISABLED_REWARD_COUNT = "RewardCouponUtil.DISABLED_REWARD_COUNT";

    /**
     * 新しいクーポンリストに含まれないDB内のクーポンは失効したとみなしレコードを削除する。
     * 新しいクーポンリストに含まれDB内に存在するクーポンは情報を更新し、
     * DB内に存在しないクーポンは「通知済フラグ」をfalseとして新規登録する。
     * 最後に削除した件数だけ無効化件数を減らす。
     *
     * @param context
     * @param list
     */
    public static void applyCouponList(Context context, List<RewardCouponModel> list){
        DatabaseManager db = new MyDatabaseManager(context);
        db.begin();
        try{
            List<RewardCouponModel> oldList = db.select(new RewardCouponModel(), null);

            // Copying keeps the caller's list unchanged, but the models are shared, so mNotified
            // is still set on the caller's objects.
            list = new ArrayList<>(list);

            // 新しいリストに含まれない古いクーポンを失効させる
            int expireCount = 0;
            for(RewardCouponModel old : oldList){
                // Old and new coupons are matched with RewardCouponModel.equals, both for contains
                // here and for indexOf below.
                if(list.contains(old)) continue;
                expireCount++;
                db.delete(new RewardCouponModel(), "Code = ?", old.mCode);
            }

            for(RewardCouponModel now : list) {

                // 新しく登録されたクーポンだった場合は「通知済フラグ」を偽とする
                if(!oldList.contains(now)) {
                    now.mNotified = false;
                    db.insert(now);

                    // 既存のクーポンだった場合は情報だけ更新する
                }else{
                    RewardCouponModel model = oldList.get(oldList.indexOf(now));
                    // 有効期限が変わった場合は未通知に戻す
                    boolean notified = model.mNotified && model.mExpirationDate.equals(now.mExpirationDate);
                    now.mNotified = notified;
                    db.update(now, new String[]{"ExpirationDate", "Notified", "Paid"}, "Code = ?", now.mCode);
                }
            }
            // A negative count lowers the disabled counter, floored at 0, e.g. 3 disabled and 5
            // expired gives max(0, -2) = 0; this preference write is not part of the database
            // transaction.
            disableRewardCoupon(context, -expireCount);

            db.commit();
        }catch(Exception e){
            e.printStackTrace();
            db.rollback();
        }
    }

    public static void disableRewardCoupon(Context context, int disableCount){
        if(disableCount == 0) return;
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        int originalDisabledRewardCount = pref.getInt(PREF_KEY_DISABLED_REWARD_COUNT, 0);
        // Math.max keeps the stored count from going negative.
        int disabledRewardCount = Math.max(0, originalDisabledRewardCount + disableCount);
        pref.edit().putInt(PREF_KEY_DISABLED_REWARD_COUNT, disabledRewardCount).apply();
    }

    public static List<RewardCouponModel> getCouponList(Context context){
        DatabaseManager db = new MyDatabaseManager(context);
        // Coupons with ExpirationDate 0, or with a date after the current time, are kept.
        List<RewardCouponModel> couponList = db.select(new RewardCouponModel(), "ExpirationDate = 0 OR ExpirationDate > ?",
                String.valueOf(TimeManager.initInstance(context).getTime()));
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        int disabledReward = pref.getInt(PREF_KEY_DISABLED_REWARD_COUNT, 0);
        // The first disabledReward coupons in the returned order are removed, e.g. 5 coupons with
        // 2 disabled leaves the last 3, and 2 or fewer coupons leave an empty list.
        if(couponList.size() <= disabledReward){
            couponList.clear();
            return couponList;
        }
        if(disabledReward > 0) {
            couponList.subList(0, disabledReward).clear();
        }
        return couponList;
    }

    public static int getDisabledRewardCouponCount(Context context){
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        int disabledReward = pref.getInt(PREF_KEY_DISABLED_REWARD_COUNT, 0);
        return disabledReward;
    }

    public static void setCodeNotified(Context context, List<String> list){
        DatabaseManager db = new MyDatabaseManager(context);
        db.begin();
        try {
            for(String code : list) {
                String[] codes = {code};
                RewardCouponModel model = new RewardCouponModel();
                model.mNotified = true;
                // Only the Notified column is written for each code, and all codes are written in
                // one transaction.
                db.update(model, "Notified", "Code = ?", codes);
            }
            db.commit();
        }catch(Exception e){
            e.printStackTrace();
            db.rollback();
        }
    }
}
