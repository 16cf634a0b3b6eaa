/*
 * Table row for one chapter of a movie, identified by code and size, with its start position,
 * thumbnail position and title, keyed by the generated id. It provides a single named query that
 * returns a movie's chapters in order.
 */
package jp.co.telvitia.SubetewoHiraku.database;

import jp.co.telvitia.tool.database.TableModel;

@TableModel.UseIdAsPrimaryKey
public class MovieChapterModel extends TableModel {
    public String mCode;
    public int mSize;

    @Default("0")
    public int mPosition;

    /**
     * サムネ用のポジション
     */
    @Default("0")
    public int mThumbnailPosition;

    public String mTitle;

    /**
     * The unique index allows one chapter per position for the same code and size. Example: a
     * second insert with Code X, Size 10, Position 0 violates it.
     */
    @Override
    public String[] getIndexSql() {
        return new String[] {
            "CREATE UNIQUE INDEX MovieChapter_Code_Index ON MovieChapter (Code, Size, Position)",
        };
    }

    /**
     * Only the keyword SEARCH_FOR_PROVIDER produces SQL. Null or any other selection returns null.
     */
    @Override
    public String getSql(String selection, String[] selectionArgs) {
        if (selection == null) {
            return null;
        }

        if (selection.equals("SEARCH_FOR_PROVIDER")) {
            // The two selectionArgs bind to Code then Size. Only the three display columns come
            // back, in ascending Position.
            return "SELECT Position, ThumbnailPosition, Title FROM MovieChapter WHERE Code = ? AND Size = ? ORDER BY Position ASC";
        }

        return null;
    }

    @Override
    public String toString() {
        return "MovieChapterModel{" +
                "mCode='" + mCode + '\'' +
                ", mSize=" + mSize +
                ", mPosition=" + mPosition +
                ", mThumbnailPosition=" + mThumbnailPosition +
                ", mTitle='" + mTitle + '\'' +
                '}';
    }
}
