/*
 * Rate rule: a rate name, the week-count range it covers, and the days to wait before switching to
 * it or repeating it.
 */
package jp.co.telvitia.SubetewoHiraku.character;

final class RateData {
    final String mRate;
    final IntRange mWeekCount;
    final int mWait;
    final int mRepeat;

    public RateData(String rate, String weekCount, int wait, int repeat) {
        mRate = rate;
        mWeekCount = new IntRange(weekCount);
        mWait = wait;
        mRepeat = repeat;
    }

    /**
     * Default rule with an empty rate and a range that matches every value, used by getMessages
     * when no rate is due.
     */
    public RateData() {
        this("", "", 0, 0);
    }

    @Override
    public String toString() {
        return "RateData{" +
                "mRate='" + mRate + '\'' +
                ", mWeekCount='" + mWeekCount + '\'' +
                ", mWait='" + mWait + '\'' +
                ", mRepeat=" + mRepeat +
                '}';
    }
}
