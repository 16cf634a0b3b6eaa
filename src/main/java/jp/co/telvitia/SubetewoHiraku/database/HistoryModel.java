/*
 * Table row for one viewing event of a code and version: date, event value, position out of total,
 * a free parameter and a watched-with-others flag. getSql turns two keyword selections into
 * hand-written join queries; any other selection goes to the base class. getLimit and getOrderBy
 * page through rows by id when given " _id > ?" and otherwise return the newest row first. The
 * selection strings are matched exactly, so callers must pass them verbatim. Their selectionArgs
 * bind, in order, to the ? marks in the returned SQL.
 */
package jp.co.telvitia.SubetewoHiraku.database;

import java.util.Date;

import jp.co.telvitia.tool.database.TableModel;

@TableModel.UseIdAsPrimaryKey
public class HistoryModel extends TableModel {
    public String mCode;
    public String mVersion;
    public Date mDate;
    public String mEvent;
    public int mPosition;
    public int mTotal;
    public String mParam;
    public boolean mWatchWithOthers;

    @Override
    public String[] getIndexSql() {
        return new String[] {
            "CREATE INDEX History_Date_Index ON History (Date)",
            "CREATE INDEX History_Code_Index ON History (Code, Version, Date)",
            "CREATE INDEX History_Event_Index ON History (Event)",
        };
    }

    /**
     * Both keywords are markers, not WHERE clauses.
     */
    @Override
    public String getSql(String selection, String[] selectionArgs) {
        if (selection != null) {
            // This takes two bind values, the start and end date, inclusive. The inner joins keep
            // only history rows whose Code matches a content's OpenCode and whose content has a
            // matching category.
            if (selection.equals("SEARCH_DATE_BETWEEN")) {
                StringBuilder sb = new StringBuilder()
                        .append(" SELECT")
                        .append("   h.* ")
                        .append(" FROM")
                        .append("   History h ")
                            .append("   INNER JOIN content c")
                            .append("   ON c.OpenCode = h.Code")
                            .append("   INNER JOIN category ct")
                            .append("   ON ct.Code = c.categoryCode")
                        .append(" WHERE")
                        .append("   h.Date BETWEEN ? AND ?")
                        .append(" ORDER BY")
                        .append("   h._id ASC");
                return sb.toString();

            } else if (selection.equals("SEARCH_RECENT_EVENT")) {
                // The subquery keeps suspended events whose content and category both have
                // HideHistory = 0, groups them by code, and takes each code's largest _id. The ?
                // limits how many codes are kept, newest first. The outer join then fetches those
                // full rows. Example: code A with ids 3 and 7, code B with id 5, limit 1 gives row
                // 7.
                StringBuilder sb = new StringBuilder()
                        .append(" SELECT")
                        .append("   h1.* ")
                        .append(" FROM")
                        .append("   History h1 ")
                        .append("   INNER JOIN ( ")
                        .append("     SELECT")
                        .append("       MAX(h._id) AS last_id ")
                        .append("     FROM")
                        .append("       History h")
                            .append("       INNER JOIN content c")
                            .append("       ON c.OpenCode = h.Code")
                            .append("       INNER JOIN category ct")
                            .append("       ON ct.Code = c.categoryCode")
                        .append("     WHERE")
                        .append("       h.Event = 'http://adlnet.gov/expapi/verbs/suspended' ")
                        .append("       AND c.HideHistory = 0")
                        .append("       AND ct.HideHistory = 0")
                        .append("     GROUP BY")
                        .append("       h.Code ")
                        .append("     ORDER BY")
                        .append("       last_id DESC ")
                        .append("     LIMIT")
                        .append("       ?")
                        .append("   ) h2 ")
                        .append("     ON h1._id = h2.last_id");
                return sb.toString();
            }
        }

        // A null selection also ends up here.
        return super.getSql(selection, selectionArgs);
    }

    @Override
    public String getLimit(String selection, String[] selectionArgs) {
        // " _id > ?" includes a leading space and must match exactly. Each page is capped at 500
        // rows; other selections get no limit.
        if (" _id > ?".equals(selection)) {
            return String.valueOf(500);

        } else {
            return null;
        }
    }

    @Override
    public String getOrderBy(String selection, String[] selectionArgs) {
        // Ascending id fits the " _id > ?" paging, so the next page can start after the last id
        // seen. Every other query, null included, lists the newest rows first.
        if (selection != null && selection.equals(" _id > ?")) {
            return "_id ASC";

        } else {
            return "_id DESC";
        }
    }

    @Override
    public String toString() {
        return "HistoryModel{" +
                "mCode=" + mCode +
                ", mVersion=" + mVersion +
                ", mDate=" + mDate +
                ", mEvent=" + mEvent +
                ", mPosition=" + mPosition +
                ", mTotal=" + mTotal +
                ", mParam=" + mParam +
                ", mWatchWithOthers=" + mWatchWithOthers +
                ", m_id=" + m_id +
                '}';
    }
}
