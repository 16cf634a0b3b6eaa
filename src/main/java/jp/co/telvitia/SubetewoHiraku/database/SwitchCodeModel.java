/*
 * Maps a code prefix, the primary key, to a switch code that may not be null.
 */
package jp.co.telvitia.SubetewoHiraku.database;

import jp.co.telvitia.tool.database.TableModel;

public class SwitchCodeModel extends TableModel {
    @PrimaryKey
    public String mCodePrefix;
    @NotNull
    public String mSwitchCode;

    @Override
    public String toString() {
        return "SwitchCodeModel{" +
                "mCodePrefix=" + mCodePrefix +
                ", mSwitchCode=" + mSwitchCode +
                '}';
    }

}
