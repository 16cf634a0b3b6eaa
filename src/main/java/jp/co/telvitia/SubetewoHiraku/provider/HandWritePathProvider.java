/*
 * Stores handwritten stroke paths through MyDatabaseManager as HandWritePathModel rows and exposes
 * them through content URIs. UriInfo.from parses each URI either into a numeric row id from the
 * first path segment, or into uri and page query parameters. That choice selects single-row or
 * per-page handling. Both insert methods call HandWritePathWorker.requestDelayed, and delete calls
 * it when its transaction succeeds. Status holds sync state: new rows get 1 when the uri parameter
 * mapped to a code and -1 otherwise, and delete either removes a row or marks it according to this
 * value.
 */
package jp.co.telvitia.SubetewoHiraku.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.LinkedList;
import java.util.List;

import jp.co.telvitia.SubetewoHiraku.database.HandWritePathModel;
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager;
import jp.co.telvitia.SubetewoHiraku.history.HandWritePathWorker;
import jp.co.telvitia.SubetewoHiraku.util.ContentUtil;
import jp.co.telvitia.handwrite.HandWriteConstants;

/**
 * 手書きPath
 */
public class HandWritePathProvider extends ContentProvider {
    /**
     * Code and page come from the URI, and the other columns come from values. Status is 1 when
     * the uri parameter resolved to a code and -1 otherwise. Neither is 0, the state delete treats
     * as not yet synced.
     */
    private HandWritePathModel toModel(UriInfo info, ContentValues values) {
        HandWritePathModel m = new HandWritePathModel();
        m.mCode = info.mCode;
        m.mPage = info.mPage;
        m.mPathInfo = values.getAsString("PathInfo");
        m.mPathInfoVer = values.getAsInteger("PathInfoVer");
        m.mColor = values.getAsInteger("Color");
        m.mStrokeWidth = values.getAsFloat("StrokeWidth");
        m.mStatus = (info.mHasCode ? 1 : -1);
        return m;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public int bulkInsert(@NonNull Uri uri, @NonNull ContentValues[] values) {
        UriInfo info = UriInfo.from(uri);
        // Only the uri and page form is accepted. An id URI carries no code and is rejected.
        if (info.mCode == null) throw new UnsupportedOperationException();
        List<HandWritePathModel> models = new LinkedList<>();
        for (ContentValues v : values) {
            models.add(toModel(info, v));
        }
        // All values go in one bulkInsert call. The return value is the number of models built,
        // not a count reported by the database.
        new MyDatabaseManager(getContext()).bulkInsert(models);
        HandWritePathWorker.requestDelayed(getContext());
        return models.size();
    }

    @Override
    public Uri insert(@NonNull Uri uri, ContentValues values) {
        UriInfo info = UriInfo.from(uri);
        if (info.mCode == null) throw new UnsupportedOperationException();

        MyDatabaseManager m = new MyDatabaseManager(getContext());
        long id = m.insert(toModel(info, values));
        HandWritePathWorker.requestDelayed(getContext());
        return HandWriteConstants.toUri(id);
    }

    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        UriInfo info = UriInfo.from(uri);
        // Id 0 means the uri and page form. Status <= 1 hides rows that delete has marked with 2.
        if (info.mId == 0) {
            MyDatabaseManager m = new MyDatabaseManager(getContext());
            return m.selectCursor(new HandWritePathModel(), projection,
                    "Code = ? AND Page = ? AND Status <= 1",
                    new String[]{
                            info.mCode, String.valueOf(info.mPage)
                    }, null);
        } else {
            // A row requested by id is returned whatever its status.
            MyDatabaseManager m = new MyDatabaseManager(getContext());
            return m.selectCursor(new HandWritePathModel(), projection,
                    "_id = ?",
                    new String[]{String.valueOf(info.mId)},
                    null);
        }
    }

    @Override
    public String getType(@NonNull Uri uri) {
        UriInfo info = UriInfo.from(uri);
        // Id 0 gives a dir type, and any other id an item type.
        return "vnd.android.cursor." +
                (info.mId == 0 ? "dir" : "item") + "/vnd.telvitia.handwrite";
    }

    @Override
    public int update(@NonNull Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(@NonNull Uri uri, String selection, String[] selectionArgs) {
        UriInfo info = UriInfo.from(uri);
        // Only single-row URIs can be deleted.
        if (info.mId == 0) throw new UnsupportedOperationException();

        // A one-element array lets the lambda pass the count out.
        final int[] result = {0};

        // The row is read and changed in one transaction, so the status acted on is the one just
        // read.
        boolean isApply = new MyDatabaseManager(getContext()).begin().tryDoInTransaction(db -> {
            HandWritePathModel model = db.selectOne(new HandWritePathModel(), "_id = ?", String.valueOf(info.mId));
            if (model == null) return;

            // Status -1 or 1 deletes the row at once. Status 0 becomes 2, so the row stays but
            // page queries hide it. Any other status changes nothing, and the result stays 0.
            switch (model.mStatus) {
                case -1:
                case 1:
                    result[0] = db.delete(new HandWritePathModel(), "_id = ?", String.valueOf(info.mId));
                    break;
                case 0:
                    // 同期前の削除は状態だけ変更する
                    model.mStatus = 2;
                    result[0] = db.update(model, "Status",
                            "_id = ?",
                            String.valueOf(info.mId));
                    break;
                default:
            }
        });

        if (isApply) HandWritePathWorker.requestDelayed(getContext());
        // A failed transaction returns 0 and schedules no work.
        return isApply ? result[0] : 0;
    }

    /**
     * Parsed form of a provider URI: a non-zero mId for single-row access, or mId 0 together with
     * a code and page.
     */
    public static class UriInfo {
        final long mId;
        final String mCode;
        final int mPage;
        /**
         * True when ContentUtil.uriToCode converted the uri parameter. When false, mCode holds the
         * raw parameter.
         */
        final boolean mHasCode;

        public UriInfo(long id) {
            this(id, null, 0, false);
        }

        public UriInfo(long id, String code, int page, boolean hasCode) {
            mCode = code;
            mPage = page;
            mId = id;
            mHasCode = hasCode;
        }

        public static UriInfo from(Uri uri) {
            try {
                List<String> paths = uri.getPathSegments();
                // A first segment of 5 gives id 5. A non-numeric segment throws
                // NumberFormatException, which is rethrown below as IllegalArgumentException.
                long id = paths.isEmpty() ? 0 : Long.parseLong(paths.get(0));
                if (id == 0) {
                    String code = uri.getQueryParameter("uri");
                    String page = uri.getQueryParameter("page");
                    // Without an id, both uri and page are required; if either is missing,
                    // IllegalArgumentException is thrown.
                    if (code != null && page != null) {
                        String ccode = ContentUtil.uriToCode(code);
                        boolean found = ccode != null;
                        // page must parse as an int, so page=3 gives page 3.
                        return new UriInfo(id, found ? ccode : code, Integer.parseInt(page), found);
                    }
                    throw new IllegalArgumentException();
                }
                // Query parameters are ignored once an id is present.
                return new UriInfo(id);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                throw new IllegalArgumentException(e);
            }
        }
    }
}
