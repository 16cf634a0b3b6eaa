/*
 * A table model for one answer row: which exam and question, whether it was correct and when,
 * keyed by an auto-increment id.
 */
package jp.co.telvitia.SubetewoHiraku.database;

import java.util.Date;

import jp.co.telvitia.tool.database.TableModel;

public class AnswerModel extends TableModel {
    @PrimaryKey
    @AutoIncrement
    public int mId;
    public int mExamId;
    public int mQuestionNo;
    public boolean mCorrect;
    public Date mAnswerDate;

    @Override
    public String toString() {
        // Numeric and boolean values are printed in quotes, unlike mId.
        return "AnswerModel{" +
                "mId=" + mId +
                ", mExamId='" + mExamId + '\'' +
                ", mQuestionNo='" + mQuestionNo + '\'' +
                ", mCorrect='" + mCorrect + '\'' +
                ", mAnswerDate=" + mAnswerDate +
                '}';
    }
}
