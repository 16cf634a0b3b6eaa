/*
 * Holds one PDF category per tag, with a display name, sort position and parent value.
 */
package jp.co.telvitia.SubetewoHiraku.database;

import jp.co.telvitia.tool.database.TableModel;

public class PdfCategoryModel extends TableModel {

    @PrimaryKey
    public String mTag;
    public String mName;
    public int mSort;
    public String mParent;

    @Override
    public String[] getIndexSql() {
        // Adds a second index on Tag, which is also the primary key.
        return new String[]{
                "CREATE INDEX PdfCategory_Tag_Index ON PdfCategory (Tag)"
        };
    }

    @Override
    public String toString() {
        return "PdfCategoryModel{" +
                "mTag='" + mTag + '\'' +
                ", mName='" + mName + '\'' +
                ", mSort='" + mSort + '\'' +
                ", mParent='" + mParent + '\'' +
                '}';
    }

}
