/*
 * A table model for a broadcast entry, holding an extra Uri key and value, a trigger name and the
 * last broadcast time.
 */
package jp.co.telvitia.SubetewoHiraku.database;

import java.util.Date;

import jp.co.telvitia.tool.database.TableModel;

public class AppBroadcastModel extends TableModel {
    @PrimaryKey
    public String mPackageName;             // パッケージ名
    @PrimaryKey
    public String mAction;                  // アクション名
    public String mExtraUriKey;             // エクストラのURIキー名
    public String mExtraUriValue;           // エクストラのURI値
    public String mTriggerName;             // トリガ名
    @Default("0")
    public Date mLastBroadcast;             // 最終ブロードキャスト

    @Override
    public String toString() {
        return "AppBroadcastModel{" +
                "mPackageName='" + mPackageName + '\'' +
                ", mAction='" + mAction + '\'' +
                ", mExtraUriKey='" + mExtraUriKey + '\'' +
                ", mExtraUriValue='" + mExtraUriValue + '\'' +
                ", mTriggerName='" + mTriggerName + '\'' +
                ", mLastBroadcast='" + mLastBroadcast + '\'' +
                '}';
    }
}
