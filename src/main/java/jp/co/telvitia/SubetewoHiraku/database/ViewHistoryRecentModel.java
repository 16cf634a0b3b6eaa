/*
 * Lists recent suspended playback events from History, joined to their content and category with
 * the same visibility filters as the full history list. Each History row gives its own result row,
 * newest event id first. The result holds up to 30 rows, or only the latest one within a set of
 * categories. The first bound argument is always the expiration comparison value.
 */
package jp.co.telvitia.SubetewoHiraku.database;

import jp.co.telvitia.tool.database.TableModel;

public class ViewHistoryRecentModel extends TableModel {
    public String mCode;
    public String mCategoryCode;
    public String mSwitchCode;
    public String mCategoryShortName;
    public String mName;
    public String mContentShortName;
    public String mContentType;
    public String mHistoryGroup;
    public String mOpenCode;
    /** History._id */
    public Long mLastHistoryId;
    /** History.Total */
    public Long mTotal;
    /** History.Position */
    public Long mPosition;

    /**
     * Only History rows whose _id is within 20000 of the largest _id are examined; with a maximum
     * of 50000, ids 30000 to 50000 are kept. Only the xAPI suspended verb counts, and with no
     * GROUP BY one content appears once per matching event.
     */
    @Override
    public String getSql(String query, String[] param) {
        StringBuilder builder = new StringBuilder();
        builder.append(" SELECT ").append(LF)
                .append("   c.Code, ").append(LF)
                .append("   c.CategoryCode, ").append(LF)
                .append("   c.SwitchCode, ").append(LF)
                .append("   ct.ShortName AS CategoryShortName, ").append(LF)
                .append("   c.Name, ").append(LF)
                .append("   c.ShortName AS ContentShortName, ").append(LF)
                .append("   c.OpenCode, ").append(LF)
                .append("   c.Type AS ContentType, ").append(LF)
                .append("   ct.HistoryGroup, ").append(LF)
                .append("   h._id AS LastHistoryId, ").append(LF)
                .append("   h.Total, ").append(LF)
                .append("   h.Position ").append(LF)
                .append("FROM ").append(LF)
                .append("   History h ").append(LF)
                .append("   INNER JOIN ").append(LF)
                .append("   Content c ").append(LF)
                .append("   ON ").append(LF)
                .append("   c.OpenCode = h.Code ").append(LF)
                .append("   INNER JOIN ").append(LF)
                .append("   Category ct ").append(LF)
                .append("   ON ").append(LF)
                .append("   c.CategoryCode = ct.Code ").append(LF)
                .append("   LEFT JOIN ").append(LF)
                .append("   Achievement ac ").append(LF)
                .append("   ON ").append(LF)
                .append("   c.AchievementCode = ac.Code ").append(LF)
                .append("   LEFT JOIN ").append(LF)
                .append("   SwitchCode s ").append(LF)
                .append("   ON ").append(LF)
                .append("   c.Code LIKE s.CodePrefix || '%' ").append(LF)

                .append("WHERE ").append(LF)
                .append("   h._id >= (select MAX(_id) from History) - 20000 ").append(LF)
                .append("   AND ").append(LF)
                .append("   h.Event = 'http://adlnet.gov/expapi/verbs/suspended' ").append(LF)
                .append("   AND ").append(LF)
                .append("   c.Type IN ('video/mp4', 'application/vnd.tulip-album') ").append(LF)
                .append("   AND ").append(LF)
                .append("   c.FileName IS NOT NULL ").append(LF)
                .append("   AND ").append(LF)
                .append("   c.OpenCode IS NOT NULL ").append(LF)
                .append("   AND ").append(LF)
                .append("   c.HideHistory = 0 ").append(LF)
                .append("   AND ").append(LF)
                .append("   ct.HideHistory = 0 ").append(LF)
                .append("   AND ").append(LF)
                .append("   (c.AchievementCode IS NULL OR ac.Code IS NOT NULL) ").append(LF)
                .append("   AND ").append(LF)
                .append("   (s.CodePrefix IS NULL OR s.SwitchCode = c.SwitchCode) ").append(LF)
                .append("   AND ").append(LF)
                .append("   (c.ExpirationDate IS NULL OR c.ExpirationDate > ?) ").append(LF);

        // search_category appends an IN condition on c.CategoryCode sized param.length - 1,
        // because param[0] fills the expiration placeholder that comes first. With param holding
        // the expiration value, c1 and c2, the count is 2. param must be non-null here, and LIMIT
        // 1 keeps only the latest suspended event across those categories.
        if("search_category".equals(query)) {
            builder.append("AND ").append(LF)
                    .append(inCondition("c.CategoryCode", param.length - 1)).append(LF)
                    .append("ORDER BY ").append(LF)
                    .append("   LastHistoryId DESC LIMIT 1");
        } else {
            // Every other query name, including null, gets the latest 30 events across all
            // categories.
            builder.append("ORDER BY ").append(LF)
                    .append("   LastHistoryId DESC LIMIT 30");
        }

        return builder.toString();
    }

    /**
     * Leaves out mOpenCode, mTotal and mPosition.
     */
    @Override
    public String toString() {
        return "ViewHistorySqlModel{" + "mCode='" + mCode + '\'' + ", mCategoryCode='" + mCategoryCode + '\'' + ", mSwitchCode='" + mSwitchCode + '\'' + ", mCategoryShortName='" + mCategoryShortName + '\'' + ", mName='" + mName + '\'' + ", mContentShortName='" + mContentShortName + '\'' + ", mContentType=" + mContentType + ", mHistoryGroup=" + mHistoryGroup + ", mLastHistoryId=" + mLastHistoryId + '}';
    }


}
