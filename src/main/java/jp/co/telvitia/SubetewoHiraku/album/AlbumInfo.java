/*
 * Holds album metadata and its content entries as filled in by AlbumInfoLoader, and converts the
 * summary fields to a Bundle.
 */
package jp.co.telvitia.SubetewoHiraku.album;

import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AlbumInfo {
    public String mTitle;
    public String mCreator;
    public Date mCreateDate;
    public String mDescription;
    /**
     * Defaults to false here. loadFromXml and loadAlbumFromDir set it to true unless the XML says
     * otherwise.
     */
    public boolean mPackaged;
    public Uri mContentListUri;
    /**
     * Filled only when the loader runs with loadAll; otherwise it stays null.
     */
    public List<ContentInfo> mContentInfoList;
    public ArrayList<Uri> mThumbnails;
    /**
     * Name of an achievement. When it is set, the loader returns null for the album unless that
     * achievement is met.
     */
    public String mAchievement;

    /**
     * mContentInfoList and mAchievement are left out. The date is stored as whole seconds, so
     * getTime() 86,400,500 becomes 86400, and the key is absent when the date is null.
     */
    public Bundle toBundle() {
        Bundle result = new Bundle();
        result.putString("title", mTitle);
        result.putString("creator", mCreator);
        if (mCreateDate != null) {
            result.putLong("createDate", mCreateDate.getTime() / 1000);
        }
        result.putString("description", mDescription);
        result.putBoolean("packaged", mPackaged);
        result.putParcelable("contentListUri", mContentListUri);
        result.putParcelableArrayList("thumbnails", mThumbnails);
        return result;
    }

    @Override
    public String toString() {
        return "AlbumInfo{" +
                "mTitle='" + mTitle + '\'' +
                ", mCreator='" + mCreator + '\'' +
                ", mCreateDate=" + mCreateDate +
                ", mDescription='" + mDescription + '\'' +
                ", mPackaged=" + mPackaged +
                ", mContentListUri=" + mContentListUri +
                ", mThumbnails=" + mThumbnails +
                ", mContentInfoList=" + mContentInfoList +
                ", mAchievement=" + mAchievement +
                '}';
    }

    public static class ContentInfo {
        public Uri mUri;
        public Date mCreateDate;
        public String mMimeType = "";
        public String mTitle = "";
        public String mOption = "";
        /**
         * -1 means that no page attribute was given or that it did not parse.
         */
        public int mPage = -1;
        /**
         * These stay "" unless the loader's oshogyo path fills them.
         */
        public String mIndexUri = "";
        public String mPasswordUri = "";
        public String mFileName = "";

        @Override
        public String toString() {
            return "ContentInfo{" +
                    "mUri=" + mUri +
                    ", mCreateDate=" + mCreateDate +
                    ", mMimeType=" + mMimeType +
                    ", mTitle=" + mTitle +
                    ", mOption=" + mOption +
                    ", mPage=" + mPage +
                    ", mIndexUri=" + mIndexUri +
                    ", mPasswordUri=" + mPasswordUri +
                    ", mFileName=" + mFileName +
                    '}';
        }
    }

}
