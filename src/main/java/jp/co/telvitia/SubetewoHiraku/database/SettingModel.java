/*
 * Stores string values under a unique Key; the upgrade steps delete entries from it by key.
 */
package jp.co.telvitia.SubetewoHiraku.database;

import jp.co.telvitia.tool.database.TableModel;

public class SettingModel extends TableModel {
    
    @PrimaryKey
    public String mKey;
    public String mValue;

    @Override
    public String[] getIndexSql() {
        // Adds a second index on Key beside the primary key.
        return new String[] {
            "CREATE INDEX SettingModel_Index ON Setting (Key)"
        };
    }

    @Override
    public String toString() {
        return "SettingModel{"             +
               ", mKey='" + mKey + '\''    +
               ", mValue=" + mValue +
               '}';
    }

}
