/*
 * Table row for one hand-written path on a page of a code, keyed by the generated id. It stores
 * the path data with its version, color, stroke width and status, indexes lookups by (Code, Page)
 * and by Status, and caps status queries at 100 rows.
 */
package jp.co.telvitia.SubetewoHiraku.database;

import jp.co.telvitia.tool.database.TableModel;

@TableModel.UseIdAsPrimaryKey
public class HandWritePathModel extends TableModel {
    public String mCode;
    public int mPage;
    public String mPathInfo;

    /**
     * パス情報のバージョン
     */
    public int mPathInfoVer;

    /**
     * パスの色
     */
    public int mColor;

    /**
     * パスの太さ
     */
    public float mStrokeWidth;

    /**
     * パス情報のステータス
     */
    public int mStatus;

    /**
     * One index serves loading every path of a page; the other serves scans by Status.
     */
    @Override
    public String[] getIndexSql() {
        return new String[] {
            "CREATE INDEX HandWritePath_File ON HandWritePath (Code, Page)",
            "CREATE INDEX HandWritePath_Status ON HandWritePath (Status)",
        };
    }

    /**
     * The match is on the exact text "Status >= 1", so a selection with other spacing or another
     * threshold gets no cap. Example: "Status>=1" goes to super.
     */
    @Override
    public String getLimit(String selection, String[] selectionArgs) {
        if ("Status >= 1".equals(selection)) {
            return "100";
        }

        return super.getLimit(selection, selectionArgs);
    }

    @Override
    public String toString() {
        return "HandWritePathModel{" +
                "mCode=" + mCode +
                ", mPage=" + mPage +
                ", mPathInfo=" + mPathInfo +
                ", mPathInfoVer=" + mPathInfoVer +
                ", mColor=" + mColor +
                ", mStrokeWidth=" + mStrokeWidth +
                ", mStatus=" + mStatus +
                '}';
    }
}
