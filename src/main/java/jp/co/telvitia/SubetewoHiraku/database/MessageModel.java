/*
 * Table row for one received For you item. It stores the sender's tablet number, the content's
 * name, path, thumbnail, path hash, extension, type, storage and size, plus the receive time, play
 * time and a protection flag. Queries always list the newest items first.
 */
package jp.co.telvitia.SubetewoHiraku.database;

import jp.co.telvitia.tool.database.TableModel;

/**
 * For you データ保存用クラス
 */
public class MessageModel extends TableModel {
    /**
     * 送り主のデバイス番号
     */
    public String mTabletNo;

    /**
     * コンテンツ名
     */
    public String mName;

    /**
     * コンテンツパス
     */
    public String mPath;

    /**
     * サムネパス
     */
    public String mThumbnailPath;

    /**
     * コンテンツパスのハッシュ
     */
    public String mHash;

    /**
     * 受信日時
     */
    @Default("0")
    public long mTimestamp;

    /**
     * 再生時間
     */
    @Default("0")
    public int mPlayTime;

    /**
     * コンテンツの拡張子
     */
    public String mExtension;

    /**
     * コンテンツの種類
     */
    public String mType;

    /**
     * 保存先のストレージ
     */
    public String mStorage;

    /**
     * サイズ
     */
    public long mSize;

    /**
     * 保護フラグ
     */
    @Default("0")
    public boolean mProtection;

    /**
     * The selection is not checked; items are sorted by receive time, latest first. mTimestamp
     * defaults to 0, so a row saved without a time sorts last.
     */
    @Override
    public String getOrderBy(String selection, String[] selectionArgs) {
        return "Timestamp DESC";
    }

    @Override
    public String toString() {
        return "MessageModel{" +
                "mTabletNo='" + mTabletNo + '\'' +
                ", mName='" + mName + '\'' +
                ", mPath='" + mPath + '\'' +
                ", mThumbnailPath='" + mThumbnailPath + '\'' +
                ", mHash='" + mHash + '\'' +
                ", mTimestamp='" + mTimestamp + '\'' +
                ", mPlayTime='" + mPlayTime + '\'' +
                ", mExtension='" + mExtension + '\'' +
                ", mType='" + mType + '\'' +
                ", mStorage='" + mStorage + '\'' +
                '}';
    }
}
