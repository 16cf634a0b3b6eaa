/*
 * A table model for categories ordered by Sort, with two raw queries. Each query returns only
 * categories that have at least one content row passing an availability filter.
 */
package jp.co.telvitia.SubetewoHiraku.database;

import jp.co.telvitia.tool.database.TableModel;

public class CategoryModel extends TableModel {
    @PrimaryKey
    public String mCode;            // カテゴリコード
    public String mName;            // カテゴリタイトル
    public String mShortName;       // 短い名前
    public int mSort;               // ソート(表示順)
    @Default("0")
    public boolean mHideHistory;    // 履歴表示無し
    public String mHistoryGroup;    // 履歴グループコード
    public String mCategoryGroup;   // カテゴリグループコード
    public String mContentHeader;   // コンテンツヘッダ

    @Override
    public String getOrderBy(String pattern, String[] args) {
        // Every pattern, null included, gets Sort ASC.
        return "Sort ASC";
    }

    @Override
    public String getSql(String pattern, String[] args) {
        if(null == pattern){
            return null;
        }

        if(pattern.equals("SEARCH_LIKE_CODE_ACQUIRED")){
            // A category passes if some content row in it meets all of these. It has a FileName.
            // It has no achievement code, or one present in Achievement. It matches the SwitchCode
            // of any CodePrefix that starts its code. Its expiration date is absent or later than
            // the first argument. The second argument is a LIKE pattern on the category code, such
            // as "a%".
            return " SELECT   ct.* FROM   Category ct WHERE   0 < (     SELECT       COUNT(*)     FROM       Content c       LEFT JOIN SwitchCode s       ON c.Code LIKE s.CodePrefix || '%'     WHERE       c.CategoryCode = ct.Code       AND       c.FileName IS NOT NULL       AND       (c.AchievementCode IS NULL OR 0 < (SELECT COUNT(*) FROM Achievement a WHERE a.Code = c.AchievementCode))       AND       (s.CodePrefix IS NULL OR s.SwitchCode = c.SwitchCode)       AND       (c.ExpirationDate IS NULL OR c.ExpirationDate > ?)   ) AND Code LIKE ? ORDER BY Sort ASC, Code ASC";
        } else if(pattern.equals("SEARCH_CODE_ACQUIRED")){
            // Uses the same filter, but the second argument must equal the category code, and no
            // ORDER BY is given.
            return " SELECT   ct.* FROM   Category ct WHERE   0 < (     SELECT       COUNT(*)     FROM       Content c       LEFT JOIN SwitchCode s       ON c.Code LIKE s.CodePrefix || '%'     WHERE       c.CategoryCode = ct.Code       AND       c.FileName IS NOT NULL       AND       (c.AchievementCode IS NULL OR 0 < (SELECT COUNT(*) FROM Achievement a WHERE a.Code = c.AchievementCode))       AND       (s.CodePrefix IS NULL OR s.SwitchCode = c.SwitchCode)       AND       (c.ExpirationDate IS NULL OR c.ExpirationDate > ?)   ) AND Code = ?";
        }

        // Other patterns fall through to the base class.
        return super.getSql(pattern, args);
    }

    @Override
    public String toString() {
        return "CategoryModel{" +
                "mCode=" + mCode +
                ", mName='" + mName + '\'' +
                ", mShortName='" + mShortName + '\'' +
                ", mSort='" + mSort + '\'' +
                ", mHideHistory=" + mHideHistory +
                ", mHistoryGroup=" + mHistoryGroup +
                ", mCategoryGroup=" + mCategoryGroup +
                ", mContentHeader=" + mContentHeader +
                '}';
    }
}
