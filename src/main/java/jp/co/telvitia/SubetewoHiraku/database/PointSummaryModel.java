/*
 * Keeps a point total per type, read in Sort order.
 */
package jp.co.telvitia.SubetewoHiraku.database;

import jp.co.telvitia.tool.database.TableModel;

public class PointSummaryModel extends TableModel {
    @PrimaryKey
    public String mType;
    @NotNull
    public Integer mPoint;
    @NotNull
    public Integer mSort;
    public String mLabel;

    @Override
    public String getSql(String name, String[] params) {
        if (name != null && name.equals("SEARCH_TOTAL")) {
            // Sums every type into one row shaped like this model, with empty Type and Label. On
            // an empty table, SUM gives a NULL Point.
            return "SELECT '' AS Type, SUM(Point) AS Point, '' AS Label, 0 AS Sort From PointSummary";
        } else {
            // Other names fall back to the base query.
            return super.getSql(name, params);
        }
    }

    @Override
    public String getOrderBy(String name, String[] params) {
        return "Sort ASC";
    }
}
