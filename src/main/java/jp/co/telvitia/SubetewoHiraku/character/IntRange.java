/*
 * Inclusive integer range parsed from "min:max" text, where either side may be left out.
 */
package jp.co.telvitia.SubetewoHiraku.character;

import jp.co.telvitia.SubetewoHiraku.Utility;

class IntRange {
    private final int mMin;
    private final int mMax;

    public IntRange(String text) {
        // "2:5" gives 2..5, ":3" gives up to 3, and "4:" gives 4 and up. Text without a colon,
        // such as "4", matches every value. Non-numeric parts throw NumberFormatException.
        String[] values = Utility.nonNull(text).split(":", 2);
        mMin = values.length == 2 && !values[0].isEmpty() ?
                Integer.parseInt(values[0]) : Integer.MIN_VALUE;
        mMax = values.length == 2 && !values[1].isEmpty() ?
                Integer.parseInt(values[1]) : Integer.MAX_VALUE;
    }

    public boolean inRange(int value) {
        return mMin <= value && value <= mMax;
    }

    @Override
    public String toString() {
        return "IntRange{" +
                "mMin=" + mMin +
                ", mMax=" + mMax +
                '}';
    }
}
