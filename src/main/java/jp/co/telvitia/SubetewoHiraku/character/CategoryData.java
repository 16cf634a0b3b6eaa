/*
 * Holds one message category with its history code and its rate rules in order, and picks the rule
 * that matches a week count.
 */
package jp.co.telvitia.SubetewoHiraku.character;

import java.util.LinkedList;
import java.util.List;

final class CategoryData {
    final String mCategory;
    final String mHistoryCode;
    private final List<RateData> mRateList;

    public CategoryData(String category, String historyCode) {
        mRateList = new LinkedList<>();
        mCategory = category;
        mHistoryCode = historyCode;
    }

    public void add(RateData data) {
        mRateList.add(data);
    }

    /**
     * Returns the first rate, in insertion order, whose week range contains count. For example,
     * with ranges "0:2" then "3:", a count of 4 gives the second rate. Returns null if no range
     * matches.
     */
    public RateData getRate(int count) {
        for (RateData rateData : mRateList) {
            if (rateData.mWeekCount.inRange(count)) {
                return rateData;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return "CategoryData{" +
                "mCategory='" + mCategory + '\'' +
                ", mHistoryCode='" + mHistoryCode + '\'' +
                ", mRateList=" + mRateList +
                '}';
    }
}
