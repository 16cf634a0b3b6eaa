/*
 * Static tables give each point code its summary type, daily limit and checks, and map summary
 * types to label string resources. PointUpdater reads a PointInfo for each code and uses
 * convertToGettablePoint to cap a grant against what that code has already earned today.
 */
package jp.co.telvitia.SubetewoHiraku.point;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import jp.co.telvitia.hiraku.R;

public final class PointSettings {

    private static final Map<PointConstants$Code, PointInfo> POINT_SETTINGS;

    private static final Map<String, Integer> DEFAULT_LABELS;

    static {
        POINT_SETTINGS = new HashMap<>();
        // かるた
        POINT_SETTINGS.put(PointConstants$Code.KARUTA_LEVEL1, new PointInfo("karuta", 1, false, true));
        POINT_SETTINGS.put(PointConstants$Code.KARUTA_LEVEL2, new PointInfo("karuta", 2, false, true));
        // The shifts give a daily limit of 4 here and 8 for level 4. All karuta levels share the
        // "karuta" summary type, but PointUpdater tracks each level's daily total separately.
        POINT_SETTINGS.put(PointConstants$Code.KARUTA_LEVEL3, new PointInfo("karuta", 1 << 2, false, true));
        POINT_SETTINGS.put(PointConstants$Code.KARUTA_LEVEL4, new PointInfo("karuta", 1 << 3, false, true));

        // This is the only code that forces the cap, so a grant is cut down to what remains of its
        // 5-point daily limit.
        POINT_SETTINGS.put(PointConstants$Code.WATCH_WITH_OTHERS, new PointInfo("with_others", 5, true, true));

        // Skips the system-time-changed check, unlike every other code.
        POINT_SETTINGS.put(PointConstants$Code.EVENT_QR, new PointInfo("other", 100, false, false));
    }

    static {
        DEFAULT_LABELS = new HashMap<>();

        DEFAULT_LABELS.put("view", R.string.point_label_view);
        DEFAULT_LABELS.put("event", R.string.point_label_event);
        DEFAULT_LABELS.put("karuta", R.string.point_label_karuta);
        DEFAULT_LABELS.put("with_others", R.string.point_label_with_others);
        DEFAULT_LABELS.put("other", R.string.point_label_default);
    }

    /**
     * Types without an entry fall back to the same default label used for "other".
     */
    public static String getDefaultLabel(Context context, String type) {
        Integer resId = DEFAULT_LABELS.get(type);
        if (resId == null) {
            resId = R.string.point_label_default;
        }
        return context.getString(resId);
    }

    public static PointInfo getPointInfo(PointConstants$Code code) {
        return POINT_SETTINGS.get(code);
    }

    public static class PointInfo {
        final String mType;
        final int mDayLimitPoint;
        final boolean mForceDayLimit;
        final boolean mCheckSystemTimeChanged;

        public PointInfo(String type, int dayLimitPoint, boolean forceDayLimit, boolean checkSystemTimeChanged) {
            mType = type;
            mDayLimitPoint = dayLimitPoint;
            mForceDayLimit = forceDayLimit;
            mCheckSystemTimeChanged = checkSystemTimeChanged;
        }

        /**
         * Returns 0 once today's total has reached the limit; below it, only forced codes are
         * trimmed. Example with limit 5: a total of 3 and a request of 4 gives 2 when forced and 4
         * otherwise, which leaves an unforced code above its limit for the rest of the day.
         */
        public int convertToGettablePoint(int lastAddPoint, int addPoint) {
            if (lastAddPoint >= mDayLimitPoint) {
                return 0;
            }

            if (mForceDayLimit) {
                return Math.min(addPoint, mDayLimitPoint - lastAddPoint);
            }

            return addPoint;
        }
    }
}
