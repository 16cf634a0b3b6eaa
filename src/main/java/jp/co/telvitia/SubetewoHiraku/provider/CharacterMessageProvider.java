/*
 * Lists messages for one character as rows of an in-memory MatrixCursor. The URI path holds the
 * character id and an optional category, both passed to CharacterMessageLoader.getMessages. When
 * only the id is given, the category passed is null. Each MessageData becomes one row whose
 * columns follow the projection. The message path becomes a content URI in the AssetsProvider
 * form, so callers can open the file there. A null projection or an empty path throws
 * IllegalStateException, and write methods throw UnsupportedOperationException.
 */
package jp.co.telvitia.SubetewoHiraku.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import jp.co.telvitia.SubetewoHiraku.character.CharacterMessageLoader;
import jp.co.telvitia.SubetewoHiraku.character.MessageData;

@SuppressWarnings("unused")
public class CharacterMessageProvider extends ContentProvider {
    /**
     * Fails with IllegalStateException when called before the provider has a context.
     */
    private Context requireContextCompat() {
        Context context = getContext();
        if (context == null) throw new IllegalStateException();
        return context;
    }

    @Nullable
    private String toAssetsUri(@Nullable String value) {
        // A null path passes through, so a message with no path gets a null uri cell.
        if (value == null) {
            return null;
        }
        // Uses the same prefix as AssetsProvider's url column, so both providers return URIs of
        // the same form.
        return "content://jp.co.telvitia.subetewohiraku.assetsprovider/assets/" + value;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        if (projection != null) {
            MatrixCursor matrixCursor = new MatrixCursor(projection);
            List<String> paths = uri.getPathSegments();
            if (!paths.isEmpty()) {
                String characterId = paths.get(0);
                String messageCategory = null;
                // Segments after the second are ignored.
                if (paths.size() > 1) {
                    messageCategory = paths.get(1);
                }
                List<MessageData> messageDataList = CharacterMessageLoader.getMessages(requireContextCompat(), messageCategory, characterId);
                // An empty list from the loader gives a cursor with no rows.
                for (MessageData data : messageDataList) {
                    Object[] values = new Object[projection.length];
                    for (int i = 0; i < projection.length; i++) {
                        // Names other than these five leave that cell null. id and name come from
                        // the message's character, and the rest from the message itself.
                        switch (projection[i]) {
                            case "id":
                                values[i] = data.mCharacter.mId;
                                break;
                            case "name":
                                values[i] = data.mCharacter.mName;
                                break;
                            case "uri":
                                values[i] = toAssetsUri(data.getPath());
                                break;
                            case "message":
                                values[i] = data.getMessage();
                                break;
                            case "category":
                                values[i] = data.mCategory;
                                break;
                        }
                    }
                    matrixCursor.addRow(values);
                }
                return matrixCursor;
            }

            // A URI with no character id throws.
            throw new IllegalStateException();
        }
        // A null projection throws.
        throw new IllegalStateException();
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(@NonNull Uri uri, ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }
}
