/*
 * Works out quarterly trophies from activity history for four target codes. checkRank adds up
 * per-day scores over a three-month period ending at a quarter start, capping each day at 2, and
 * maps the filled share to a rank from 0 to 3. checkInternal turns that rank into a trophy lookup
 * keyed by the period's year and month. check starts from the current date and steps back three
 * months at a time until a lookup returns NO_DATA. It returns only the first, most recent, result
 * together with its decoded image.
 */
package jp.co.telvitia.hiraku.checklist;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileNotFoundException;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import jp.co.telvitia.SubetewoHiraku.history.HistoryPlugin;
import jp.co.telvitia.SubetewoHiraku.time.TimeManager;
import jp.co.telvitia.SubetewoHiraku.util.DateUtil;
import jp.co.telvitia.SubetewoHiraku.util.LocalTrophyData;
import jp.co.telvitia.SubetewoHiraku.util.LocalTrophyManager;

public class CheckListTrophy {
    private static final String[] sTargetCodes = new String[]{
            "go10",
            "go60",
            "go70",
            "go80",
    };

    public static class Result {
        final LocalTrophyData mTrophy;
        final Bitmap mImage;

        public Result(LocalTrophyData trophy, Bitmap image) {
            mTrophy = trophy;
            mImage = image;
        }

        /**
         * Empty when no trophy matched or the image could not be decoded.
         */
        public boolean isEmpty() {
            return mTrophy == LocalTrophyData.NOT_MATCHED || mImage == null;
        }
    }

    public static class CheckResult {
        final int mYear;
        final int mMonth;
        final int mRank;

        private CheckResult(int year, int month, int rank) {
            mYear = year;
            mMonth = month;
            mRank = rank;
        }
    }

    public static Result check(Context context) throws FileNotFoundException {
        Date currentDate = TimeManager.initInstance(context).getDate();

        LocalTrophyData firstResult = null;
        LocalTrophyData lastResult = null;
        // Only the first result is kept; later ones serve only to decide when the walk back stops.
        do {
            LocalTrophyData result = checkInternal(context, currentDate);
            if (firstResult == null) {
                firstResult = result;
            }

            lastResult = result;
            currentDate = DateUtil.addMonth(currentDate, -3);
        } while (lastResult != LocalTrophyData.NO_DATA);

        if (firstResult.isEmpty()) {
            return new Result(firstResult, null);
        } else {
            String path = firstResult.getImagePath(context);
            // decodeFile returns null for a missing or undecodable file, which makes the Result
            // empty.
            Bitmap image = BitmapFactory.decodeFile(path);
            return new Result(firstResult, image);
        }
    }

    private static LocalTrophyData checkInternal(Context context, Date currentDate) {
        CheckResult checkResult = checkRank(context, currentDate);

        String template = "otsutome-tablin-%d-%d";
        Map<String, String> params = new HashMap<>();
        params.put("rank", String.valueOf(checkResult.mRank));

        return LocalTrophyManager.get(
                context,
                String.format(Locale.ENGLISH, template, checkResult.mYear, checkResult.mMonth),
                params);
    }

    public static CheckResult checkRank(Context context, Date date) {
        date = DateUtil.getMonthStart(date);
        // Steps back at most two months to a month start whose DateUtil.getMonth value leaves
        // remainder 1 when divided by 3.
        while (DateUtil.getMonth(date) % 3 != 1) {
            date = DateUtil.addMonth(date, -1);
        }

        Date aggEnd = date;
        Date aggStart = DateUtil.addMonth(date, -3);

        Map<Date, Integer> rawResult = new HashMap<>();
        for (String code : sTargetCodes) {
            Map<Date, Map<String, Integer>> summary = HistoryPlugin.getDailySummary(context, code, aggStart, aggEnd);
            for (Map.Entry<Date, Map<String, Integer>> row : summary.entrySet()) {
                Integer score = row.getValue().get(code);
                if (score == null) {
                    continue;
                }

                Integer target = rawResult.get(row.getKey());
                if (target == null) {
                    target = 0;
                }
                // Scores for the same day are summed across codes and capped at 2; e.g. go10
                // scoring 1 and go60 scoring 2 on one day gives min(2, 1) = 1, then min(2, 3) = 2.
                rawResult.put(row.getKey(), Math.min(2, target + score));
            }
        }
        int aggResult = 0;
        for (Integer value : rawResult.values()) {
            aggResult += value;
        }

        // The share of the maximum of 2 points per day; e.g. a 92-day period with 70 points gives
        // 70 / 2 / 92 ≈ 0.38, which is rank 1.
        double percent = (double) aggResult / 2 / DateUtil.diffDays(aggStart, aggEnd);
        int rank;
        if (percent >= 0.7) {
            rank = 3;
        } else if (percent >= 0.45) {
            rank = 2;
        } else if (percent >= 0.10) {
            rank = 1;
        } else {
            rank = 0;
        }

        // The result is labelled with the period's first month, not the quarter start it ends at.
        return new CheckResult(DateUtil.getYear(aggStart), DateUtil.getMonth(aggStart), rank);
    }
}
