/*
 * Holds one PDF file per auto-increment id, with its name, sort position, license key and date,
 * and a CanOpen flag.
 */
package jp.co.telvitia.SubetewoHiraku.database;

import java.util.Date;

import jp.co.telvitia.tool.database.TableModel;

public class PdfFileModel extends TableModel {
    @PrimaryKey
    @AutoIncrement
    public long mFileId;
    public String mName;
    public int mSort;
    public String mLicenseKey;
    public Date mLicenseDate;
    /**
     * Never null and stored as 0 by default; older databases receive the column through the
     * version 13 ALTER.
     */
    @NotNull
    @Default("0")
    public boolean mCanOpen;

    @Override
    public String[] getIndexSql() {
        return new String[]{
                "CREATE INDEX PdfFile_Name_Index ON PdfFile (Name)"
        };
    }

    @Override
    public String toString() {
        // Prints mCanOpen under the label mExists.
        return "PdfFileModel{" +
                "mFileId=" + mFileId +
                ", mName='" + mName + '\'' +
                ", mSort='" + mSort + '\'' +
                ", mLicenseKey='" + mLicenseKey + '\'' +
                ", mLicenseDate=" + mLicenseDate +
                ", mExists=" + mCanOpen +
                '}';
    }

}
