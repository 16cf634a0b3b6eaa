/*
 * A table model for content items, with indexes on Code and OpenCode and several raw queries that
 * share one availability filter. A row passes when a file name is set, when any achievement code
 * has a matching Achievement row, when the SwitchCode matches wherever a CodePrefix starts the
 * content code, and when the expiration date is absent or after the first argument. The queries
 * differ in which rows they pick. Most sort by category Sort, then category code, then content
 * Sort.
 */
package jp.co.telvitia.SubetewoHiraku.database;

import java.util.Date;

import jp.co.telvitia.tool.database.TableModel;

public class ContentModel extends TableModel {
    @PrimaryKey
    public String mCode;                // コンテンツコード
    public String mName;                // タイトル
    public String mShortName;           // 短い名前
    public String mCategoryCode;        // カテゴリコード
    public String mType;                // 種類( video/mp4 パターン)
    public int mSort;                   // ソート(表示順)
    public String mTime;                // 再生時間
    @Default("1")
    public boolean mIsNew;              // NEWフラグ
    public String mFile;                // ファイル
    public String mFileName;            // ファイル名
    public String mAchievementCode;     // 達成コード
    @NotNull
    public String mSwitchCode;          // スイッチコード
    public String mOpenCode;            // 解放コード
    @Default("0")
    public boolean mHideHistory;        // 履歴表示無し
    public Date mExpirationDate;        // 有効期限

    @Override
    public String[] getIndexSql() {
        return new String[]{
                "CREATE INDEX Content_Code_Index ON Content (Code)",
                "CREATE INDEX Content_Open_Code_Index ON Content (OpenCode)",
        };
    }

    @Override
    public String getOrderBy(String pattern, String[] args) {
        if(null == pattern){
            return null;
        }

        // This is an exact text match, and rows with an achievement code are sorted by Sort. Other
        // non-null patterns use the base order.
        if(pattern.equals("AchievementCode IS NOT NULL")){
            return "Sort ASC";
        }
        return super.getOrderBy(pattern, args);
    }

    @Override
    public String getSql(String pattern, String[] args) {
        if(null == pattern){
            return null;
        }

        switch(pattern) {
            case "SEARCH_ALL_VIDEO":
                // Takes one argument, the expiration cutoff, and keeps only video/mp4 rows. From
                // category 'go' only code 'go10' is kept. The CASE key of -1 puts 'go' ahead of
                // categories whose Sort is above -1.
                return " SELECT   c.* FROM   Content c   INNER JOIN   Category ct   ON   c.CategoryCode = ct.Code   LEFT JOIN   Achievement ac   ON   c.AchievementCode = ac.Code   LEFT JOIN   SwitchCode s   ON   c.Code LIKE s.CodePrefix || '%' WHERE   c.Type = 'video/mp4'   AND   c.FileName IS NOT NULL   AND   (c.AchievementCode IS NULL OR ac.Code IS NOT NULL)   AND   (s.CodePrefix IS NULL OR s.SwitchCode = c.SwitchCode)   AND   (c.ExpirationDate IS NULL OR c.ExpirationDate > ?)   AND   (c.Code = 'go10' OR c.CategoryCode != 'go') ORDER BY   CASE     WHEN c.CategoryCode = 'go' THEN -1     ELSE ct.Sort   END ASC,   c.CategoryCode ASC,   c.Sort ASC";
            case "SEARCH_LIKE_CODE_ACQUIRED":
                // The arguments are the cutoff, then a LIKE pattern on the content code.
                return " SELECT   c.* FROM   Content c   INNER JOIN   Category ct   ON   c.CategoryCode = ct.Code   LEFT JOIN   Achievement ac   ON   c.AchievementCode = ac.Code   LEFT JOIN   SwitchCode s   ON   c.Code LIKE s.CodePrefix || '%' WHERE   c.FileName IS NOT NULL   AND   (c.AchievementCode IS NULL OR ac.Code IS NOT NULL)   AND   (s.CodePrefix IS NULL OR s.SwitchCode = c.SwitchCode)   AND   (c.ExpirationDate IS NULL OR c.ExpirationDate > ?)   AND c.Code LIKE ? ORDER BY   ct.Sort ASC,   c.CategoryCode ASC,   c.Sort ASC";
            case "SEARCH_CODE_ACQUIRED":
                // The arguments are the cutoff, then the exact content code.
                return " SELECT   c.* FROM   Content c   INNER JOIN   Category ct   ON   c.CategoryCode = ct.Code   LEFT JOIN   Achievement ac   ON   c.AchievementCode = ac.Code   LEFT JOIN   SwitchCode s   ON   c.Code LIKE s.CodePrefix || '%' WHERE   c.FileName IS NOT NULL   AND   (c.AchievementCode IS NULL OR ac.Code IS NOT NULL)   AND   (s.CodePrefix IS NULL OR s.SwitchCode = c.SwitchCode)   AND   (c.ExpirationDate IS NULL OR c.ExpirationDate > ?)   AND c.Code = ? ORDER BY   ct.Sort ASC,   c.CategoryCode ASC,   c.Sort ASC";
            case "SEARCH_VIDEO_CATEGORY_CODE_ACQUIRED":
                // args holds the cutoff first and then one category pattern each, so
                // likeInCondition gets args.length - 1. With {cutoff, "a%", "b%"} it gets 2. args
                // must not be null here, since its length is read.
                return " SELECT   c.* FROM   Content c   INNER JOIN   Category ct   ON   c.CategoryCode = ct.Code   LEFT JOIN   Achievement ac   ON   c.AchievementCode = ac.Code   LEFT JOIN   SwitchCode s   ON   c.Code LIKE s.CodePrefix || '%' WHERE   c.FileName IS NOT NULL   AND   (c.AchievementCode IS NULL OR ac.Code IS NOT NULL)   AND   (s.CodePrefix IS NULL OR s.SwitchCode = c.SwitchCode)   AND   (c.ExpirationDate IS NULL OR c.ExpirationDate > ?)   AND" + likeInCondition("c.CategoryCode", args.length - 1) + " AND c.Type = 'video/mp4' ORDER BY   ct.Sort ASC,   c.CategoryCode ASC,   c.Sort ASC";
            case "SEARCH_VIDEO_CATEGORY_CODE_ACQUIRED_HISTORY":
                // Same as the previous query, but rows with HideHistory set are left out.
                return " SELECT   c.* FROM   Content c   INNER JOIN   Category ct   ON   c.CategoryCode = ct.Code   LEFT JOIN   Achievement ac   ON   c.AchievementCode = ac.Code   LEFT JOIN   SwitchCode s   ON   c.Code LIKE s.CodePrefix || '%' WHERE   c.FileName IS NOT NULL   AND   (c.AchievementCode IS NULL OR ac.Code IS NOT NULL)   AND   (s.CodePrefix IS NULL OR s.SwitchCode = c.SwitchCode)   AND   (c.ExpirationDate IS NULL OR c.ExpirationDate > ?)   AND" + likeInCondition("c.CategoryCode", args.length - 1) + " AND c.HideHistory = 0 AND c.Type = 'video/mp4' ORDER BY   ct.Sort ASC,   c.CategoryCode ASC,   c.Sort ASC";
        }

        // Null patterns returned earlier, and any pattern not matched above goes to the base
        // class.
        return super.getSql(pattern, args);
    }

    @Override
    public String toString() {
        return "ContentModel{" +
                "mCode=" + mCode +
                ", mName=" + mName +
                ", mShortName=" + mShortName +
                ", mCategoryCode=" + mCategoryCode +
                ", mType=" + mType +
                ", mSort=" + mSort +
                ", mTime=" + mTime +
                ", mIsNew=" + mIsNew +
                ", mFile=" + mFile +
                ", mFileName=" + mFileName +
                ", mAchievementCode=" + mAchievementCode +
                ", mSwitchCode=" + mSwitchCode +
                ", mOpenCode=" + mOpenCode +
                ", mHideHistory=" + mHideHistory +
                ", mExpirationDate=" + mExpirationDate +
                '}';
    }
}
