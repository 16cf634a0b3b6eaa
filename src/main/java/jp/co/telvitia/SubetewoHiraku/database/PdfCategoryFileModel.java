/*
 * Links a PDF file id to a category tag; both fields carry @PrimaryKey, so rows are keyed by the
 * file and tag pair.
 */
package jp.co.telvitia.SubetewoHiraku.database;

import jp.co.telvitia.tool.database.TableModel;

public class PdfCategoryFileModel extends TableModel {
    @PrimaryKey
    public long mFileId;
    @PrimaryKey
    public String mTag;

    @Override
    public String toString() {
        return "PdfCategoryFileModel{" +
                "mFileId='" + mFileId + '\'' +
                ", mTag='" + mTag + '\'' +
                '}';
    }
}
