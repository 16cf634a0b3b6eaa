/*
 * A table model for achievement records keyed by code, with an index on Notified and a sort rule
 * for one query pattern.
 */
package jp.co.telvitia.SubetewoHiraku.database;

import java.util.Date;

import jp.co.telvitia.tool.database.TableModel;

public class AchievementModel extends TableModel {
    @PrimaryKey
    public String mCode;           // 実績コード
    public String mName;           // 実績名
    public String mMessage;        // メッセージ
    public Date mDate;             // 日付
    public boolean mNotified;      // 通知済み

    @Override
    public String[] getIndexSql() {
        return new String[]{
            "CREATE INDEX Achievement_Notified_Index ON Achievement (Notified)",
        };
    }

    @Override
    public String getOrderBy(String pattern, String[] args) {
        if(null == pattern){
            return null;
        }

        // The pattern must equal this text exactly. For that filter, unnotified named rows come
        // back oldest Date first, and every other pattern gets null.
        if(pattern.equals("Notified = 0 AND Name IS NOT NULL")){
            return "Date ASC";
        }

        return null;
    }

    @Override
    public String toString() {
        return "AchievementModel{" +
                "mCode='" + mCode + '\'' +
                ", mName='" + mName + '\'' +
                ", mMessage='" + mMessage + '\'' +
                ", mDate=" + mDate +
                ", mNotified=" + mNotified +
                '}';
    }
}
