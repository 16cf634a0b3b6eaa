/*
 * Deprecated table row that keeps a hash and a last-update date per mCode, which is the primary
 * key and also gets its own index on Code.
 */
package jp.co.telvitia.SubetewoHiraku.database;

import java.util.Date;

import jp.co.telvitia.tool.database.TableModel;

@Deprecated
public class FileInfoModel extends TableModel {
    @PrimaryKey
    public String mCode;
    public String mHash;
    public Date mLastUpdate;

    /**
     * The index name prefix and column match the field name without its m prefix.
     */
    @Override
    public String[] getIndexSql() {
        return new String[] {
            "CREATE INDEX FileInfo_Code_Index ON FileInfo (Code)",
        };
    }

    @Override
    public String toString() {
        return "FileInfoModel{" +
                "mCode=" + mCode +
                ", mHash='" + mHash + '\'' +
                ", mLastUpdate=" + mLastUpdate +
                '}';
    }
}
