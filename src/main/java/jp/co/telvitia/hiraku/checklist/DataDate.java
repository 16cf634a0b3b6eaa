/*
 * Holds one calendar cell's date and its daily score, capped at 2 by DateManager.
 */
package jp.co.telvitia.hiraku.checklist;

import java.util.Date;

public class DataDate {
    public final Date mDate;
    public final int mScore;

    public DataDate(Date date, int score) {
        mDate = date;
        mScore = score;
    }
}
