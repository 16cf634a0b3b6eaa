/*
 * Row for one wallpaper keyed by mCode, holding its server URL, download id, status, local file
 * location and sort order; toString prints every field except mSort.
 */
package jp.co.telvitia.SubetewoHiraku.database;

import jp.co.telvitia.tool.database.TableModel;

public class WallpaperModel extends TableModel {
    @PrimaryKey
    public String mCode;
    public String mServerUrl;
    public String mName;
    public long mLastUpdate;
    /**
     * Boxed, so it can hold null when no download id is stored.
     */
    public Long mDownloadId;
    public int mStatus;
    public String mLocalUri;
    public String mFileName;
    public int mSort;

    @Override
    public String toString() {
        return "WallpaperModel{" +
                "mCode=" + mCode +
                ", mServerUrl=" + mServerUrl +
                ", mName=" + mName +
                ", mLastUpdate=" + mLastUpdate +
                ", mDownloadId=" + mDownloadId +
                ", mStatus=" + mStatus +
                ", mLocalUri=" + mLocalUri +
                ", mFileName=" + mFileName +
                "}";
    }
}
