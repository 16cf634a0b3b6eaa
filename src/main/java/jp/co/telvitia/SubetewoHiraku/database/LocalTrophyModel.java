/*
 * Table row that links a trophy id, the primary key, to a group code, with an index on GroupCode
 * for looking up all trophies of one group.
 */
package jp.co.telvitia.SubetewoHiraku.database;

import jp.co.telvitia.tool.database.TableModel;

public class LocalTrophyModel extends TableModel {
    @PrimaryKey
    public int mId;

    public String mGroupCode;

    /**
     * The index name and column follow the field name without its m prefix.
     */
    @Override
    public String[] getIndexSql() {
        return new String[] {
            "CREATE INDEX LocalTrophy_GroupCode_Index ON LocalTrophy (GroupCode)"
        };
    }

    @Override
    public String toString() {
        return "LocalTrophyModel{" +
                "mId='" + mId + '\'' +
                ", mGroupCode=" + mGroupCode +
                '}';
    }
}
