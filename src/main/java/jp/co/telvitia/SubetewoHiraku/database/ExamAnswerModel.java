/*
 * Table row for one exam answer, holding the exam id, its score and the answer date, with an
 * auto-incremented mId as primary key.
 */
package jp.co.telvitia.SubetewoHiraku.database;

import java.util.Date;

import jp.co.telvitia.tool.database.TableModel;

public class ExamAnswerModel extends TableModel {
    @PrimaryKey
    @AutoIncrement
    public int mId;
    public int mExamId;
    public int mScore;
    public Date mAnswerDate;

    /**
     * The selection is ignored, so every query lists the highest Score first.
     */
    @Override
    public String getOrderBy(String selection, String[] selectionArgs) {
        return "Score DESC";
    }

    @Override
    public String toString() {
        return "ExamAnswerModel{" +
                "mId=" + mId +
                ", mExamId='" + mExamId + '\'' +
                ", mScore='" + mScore + '\'' +
                ", mAnswerDate=" + mAnswerDate +
                '}';
    }
}
