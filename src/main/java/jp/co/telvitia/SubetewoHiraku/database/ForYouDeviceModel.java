/*
 * Table row that maps a tablet number, the primary key, to a display name, with an index on the
 * TabletNo column.
 */
package jp.co.telvitia.SubetewoHiraku.database;

import jp.co.telvitia.tool.database.TableModel;

public class ForYouDeviceModel extends TableModel {
    @PrimaryKey
    public String mTabletNo;

    public String mName;

    /**
     * The index name carries a Model suffix, unlike the table it is built on.
     */
    @Override
    public String[] getIndexSql() {
        return new String[] {
            "CREATE INDEX ForYouDeviceModel_Index ON ForYouDevice (TabletNo)",
        };
    }

    @Override
    public String toString() {
        return "ForYouDeviceModel{" +
                "mTabletNo='" + mTabletNo + '\'' +
                ", mName='" + mName + '\'' +
                '}';
    }
}
