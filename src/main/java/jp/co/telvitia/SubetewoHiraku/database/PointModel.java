/*
 * Logs one point event per row, keyed by the built-in _id, with its type, time, amount, app
 * version and optional detail.
 */
package jp.co.telvitia.SubetewoHiraku.database;

import java.util.Date;

import jp.co.telvitia.tool.database.TableModel;

@TableModel.UseIdAsPrimaryKey
public class PointModel extends TableModel {
    @NotNull
    public String mType;
    @NotNull
    public Date mTime;
    @NotNull
    public int mPoint;
    @NotNull
    public String mAppVersion;
    public String mDetail;

    @Override
    public String getSql(String name, String[] params) {
        if (name != null && name.equals("SEARCH_RECENT")) {
            // Takes two bound parameters, limit then offset, newest first: params 20 and 40 give
            // the 41st to 60th most recent rows.
            return "SELECT * FROM Point ORDER BY _id DESC LIMIT ? OFFSET ?";
        } else {
            return null;
        }
    }

    @Override
    public String getOrderBy(String name, String[] params) {
        // Plain reads return rows in ascending _id.
        return "_id ASC";
    }
}
