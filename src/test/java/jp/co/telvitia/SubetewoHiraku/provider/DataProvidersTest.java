/*
 * Tests the app's data content providers under Robolectric. Each test registers one or two
 * providers at their authority with Robolectric.setupContentProvider and seeds rows through
 * MyDatabaseManager or the default shared preferences. It then drives queries, inserts and deletes
 * through the application's ContentResolver and checks row counts, column counts, cell values and
 * the stored rows afterwards. The context, resolver and db fields are built fresh for each test
 * instance, so every test sets up its own fixture. Operations a provider is expected to refuse are
 * checked with assertThrows, and the exception type differs from provider to provider.
 */
package jp.co.telvitia.SubetewoHiraku.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.preference.PreferenceManager;
import androidx.startup.InitializationProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Date;
import java.util.List;

import jp.co.telvitia.SubetewoHiraku.FileUtil;
import jp.co.telvitia.SubetewoHiraku.database.AppBroadcastModel;
import jp.co.telvitia.SubetewoHiraku.database.HandWritePathModel;
import jp.co.telvitia.SubetewoHiraku.database.HistorySummaryModel;
import jp.co.telvitia.SubetewoHiraku.database.MovieChapterModel;
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager;
import jp.co.telvitia.SubetewoHiraku.database.NoticeModel;
import jp.co.telvitia.SubetewoHiraku.database.PdfFileModel;
import jp.co.telvitia.SubetewoHiraku.util.AppSettings;
import jp.co.telvitia.handwrite.HandWriteConstants;

/**
 * The providers that answer cursors and take writes from the other apps, each through a
 * ContentResolver with its authority.
 */
@RunWith(RobolectricTestRunner.class)
public class DataProvidersTest {
    /**
     * The resolver and the database manager below are both built on this application, so rows
     * written through db are the ones the provider queries in these tests return.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final ContentResolver resolver = context.getContentResolver();
    private final MyDatabaseManager db = new MyDatabaseManager(context);

    /**
     * Builds one stroke with a fixed version, color and width. Only PathInfo varies, so rows
     * inserted from it differ by their path alone.
     */
    private static ContentValues stroke(String path) {
        ContentValues values = new ContentValues();
        values.put("PathInfo", path);
        values.put("PathInfoVer", 1);
        values.put("Color", 0xff0000);
        values.put("StrokeWidth", 2.5f);
        return values;
    }

    /**
     * Returns the row count and closes the cursor through try-with-resources, so one-line count
     * assertions leave no cursor open. A null cursor would fail here with NullPointerException,
     * which is why the null case in the album test is asserted directly.
     */
    private int count(Cursor cursor) {
        try (Cursor c = cursor) {
            return c.getCount();
        }
    }

    /**
     * Two strokes are bulk-inserted and a third is inserted alone, all for page 3 of content code
     * c1. The third insert returns HandWriteConstants.toUri(3), which shows that ids follow
     * insertion order starting at 1. The page query then returns all three rows, the first with
     * Code c1, Page 3 and Status 1.
     */
    @Test
    public void handWritingIsStoredPerPageAndEveryWriteSchedulesTheUpload() throws Exception {
        // InitializationProvider runs androidx.startup first, which initializes WorkManager before
        // the handwriting provider is set up and written to.
        Robolectric.setupContentProvider(InitializationProvider.class);
        Robolectric.setupContentProvider(HandWritePathProvider.class, "jp.co.telvitia.subetewohiraku.handwritepathprovider");
        // The consent setting is switched on before any write. The unique-work check further down
        // depends on that state.
        AppSettings.set(context, "online_upload_history_consent", "true");
        // The page URI is the provider's bare authority, with the PDF content URI and the page
        // number as query parameters. Insert, bulkInsert and query all take this same URI.
        Uri page = Uri.parse("content://jp.co.telvitia.subetewohiraku.handwritepathprovider")
                .buildUpon()
                .appendQueryParameter("uri", "content://jp.co.telvitia.subetewohiraku.pdfprovider/code/c1")
                .appendQueryParameter("page", "3")
                .build();

        assertEquals(2, resolver.bulkInsert(page, new ContentValues[]{stroke("a"), stroke("b")}));
        Uri third = resolver.insert(page, stroke("c"));
        assertEquals(HandWriteConstants.toUri(3), third);
        String[] columns = {"Code", "Page", "PathInfo", "Status"};
        try (Cursor cursor = resolver.query(page, columns, null, null, null)) {
            assertEquals(3, cursor.getCount());
            cursor.moveToFirst();
            assertEquals("c1", cursor.getString(0));
            assertEquals(3, cursor.getInt(1));
            // Index 3 is Status in the projection above. A freshly written stroke reads 1.
            assertEquals(1, cursor.getInt(3));
        }
        // get() blocks until the ListenableFuture completes. A non-empty list means at least one
        // write enqueued the unique work named HandWritePathWorker.
        List<WorkInfo> work = WorkManager.getInstance(context).getWorkInfosForUniqueWork("HandWritePathWorker").get();
        assertFalse(work.isEmpty());

        // A synced row (Status 0) is only marked, an unsynced one is removed.
        HandWritePathModel synced = db.selectOne(new HandWritePathModel(), "_id = ?", "1");
        // Status is changed through db, outside the provider, to set up the synced case for the
        // delete that follows.
        synced.mStatus = 0;
        db.update(synced, "Status", "_id = ?", "1");
        // Both deletes report one row. Row 1 is kept with its Status changed to 2, while row 3 is
        // removed outright.
        assertEquals(1, resolver.delete(HandWriteConstants.toUri(1), null, null));
        assertEquals(1, resolver.delete(third, null, null));
        assertEquals(2, db.selectOne(new HandWritePathModel(), "_id = ?", "1").mStatus);
        // Only row 2 remains visible. Row 1 now has Status 2 and the page query leaves it out, and
        // row 3 is gone.
        assertEquals(1, count(resolver.query(page, columns, null, null, null)));
        // Querying the id URI of the removed row returns an empty cursor, not null.
        assertEquals(0, count(resolver.query(third, columns, null, null, null)));

        // Updates are refused on an id URI. Delete is refused on the page URI, which carries no
        // id.
        assertThrows(UnsupportedOperationException.class, () -> resolver.update(third, stroke("d"), null, null));
        assertThrows(UnsupportedOperationException.class, () -> resolver.delete(page, null, null));
    }

    /**
     * Two np01 summaries (versions 1 and 2) each have CompleteCount 2 and TotalAccess 30, and one
     * go10 row is added beside them. The /np query merges the np01 rows into one, giving Count
     * 2+2=4 and TotalTime 30+30=60.
     */
    @Test
    public void historyProviderSumsEachCode() {
        Robolectric.setupContentProvider(HistoryProvider.class, "jp.co.telvitia.subetewohiraku.historyprovider");
        for (String version : new String[]{"1", "2"}) {
            HistorySummaryModel summary = new HistorySummaryModel();
            summary.mCode = "np01";
            summary.mVersion = version;
            // Both np01 rows share this LastAccess, so the merged row reports 86400000 whichever
            // row it is taken from.
            summary.mLastAccess = new Date(86400000L);
            summary.mCompleteCount = 2;
            summary.mTotalAccess = 30;
            db.insert(summary);
        }
        HistorySummaryModel other = new HistorySummaryModel();
        other.mCode = "go10";
        other.mVersion = "1";
        other.mLastAccess = new Date();
        db.insert(other);

        // The np segment keeps go10 out of the result, which leaves the single merged np01 row.
        Uri uri = Uri.parse("content://jp.co.telvitia.subetewohiraku.historyprovider/np");
        try (Cursor cursor = resolver.query(uri, new String[]{"Code", "Count", "TotalTime", "LastAccess"}, null, null, null)) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            assertEquals("np01", cursor.getString(0));
            assertEquals(4, cursor.getInt(1));
            assertEquals(60, cursor.getLong(2));
            assertEquals(86400000L, cursor.getLong(3));
        }
        // Without a path segment, each code comes back as one row, np01 and go10.
        assertEquals(2, count(resolver.query(Uri.parse("content://jp.co.telvitia.subetewohiraku.historyprovider"),
                new String[]{"Code"}, null, null, null)));
        try (Cursor cursor = resolver.query(Uri.parse("content://jp.co.telvitia.subetewohiraku.historyprovider"), null, null, null, null)) {
            assertEquals(2, cursor.getCount());
            // A null projection returns the provider's default columns: five on the bare URI, and
            // four on the URI that adds a time segment below.
            assertEquals(5, cursor.getColumnCount());
        }
        // The extra 86400000 segment after np changes the default column set. Only the column
        // count is checked here, not the rows.
        try (Cursor cursor = resolver.query(Uri.parse("content://jp.co.telvitia.subetewohiraku.historyprovider/np/86400000"), null, null, null, null)) {
            assertEquals(4, cursor.getColumnCount());
        }
        // The history provider is read-only, so insert is refused.
        assertThrows(UnsupportedOperationException.class, () -> resolver.insert(uri, new ContentValues()));
    }

    @Test
    public void pdfPasswordStaysRefused() {
        Robolectric.setupContentProvider(PdfPasswordProvider.class, "jp.co.telvitia.subetewohiraku.pdfpasswordprovider");
        // commit() writes synchronously, so the serial number is stored before the provider is
        // queried.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("Utility.KEY_SERIAL_NUMBER", "123").commit();
        // o1 and o2 get licence rows with a key and a date, while o3 is left without one.
        for (String name : new String[]{"o1", "o2"}) {
            PdfFileModel pdf = new PdfFileModel();
            pdf.mName = name;
            pdf.mLicenseKey = "key";
            pdf.mLicenseDate = new Date();
            db.insert(pdf);
        }
        // The native stand-in's password check refuses every caller.
        assertThrows(SecurityException.class, () -> resolver.query(PdfPasswordProvider.getOshogyoUri("o1"), null, null, null, null));
        // A name with no licence gets the one row, without a password.
        try (Cursor cursor = resolver.query(PdfPasswordProvider.getOshogyoUri("o3"), null, null, null, null)) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            // getColumnIndexOrThrow fails the test if PASSWORD is missing, so this checks both
            // that the column exists and that it is null.
            assertNull(cursor.getString(cursor.getColumnIndexOrThrow("PASSWORD")));
        }
    }

    @Test
    public void tabletInfoProviderAnswersTheSerialNumber() {
        Robolectric.setupContentProvider(TabletInfoProvider.class, "jp.co.telvitia.subetewohiraku.tabletinfoprovider");
        // The TABLET_NO value asserted below must equal this stored string exactly.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("Utility.KEY_SERIAL_NUMBER", "T0042").commit();
        try (Cursor cursor = resolver.query(Uri.parse("content://jp.co.telvitia.subetewohiraku.tabletinfoprovider"), null, null, null, null)) {
            cursor.moveToFirst();
            assertEquals("T0042", cursor.getString(cursor.getColumnIndexOrThrow("TABLET_NO")));
        }
    }

    /**
     * Notices are tagged with the inserting app and can only be deleted by that same app.
     */
    @Test
    public void noticeProviderKeepsEachAppsOwnNotices() {
        NoticeProvider provider = Robolectric.setupContentProvider(NoticeProvider.class, "jp.co.telvitia.subetewohiraku.noticeprovider");
        // The shadow fixes the calling package the provider sees. It is set before the inserts, so
        // both notices belong to the reader package.
        shadowOf(provider).setCallingPackage("jp.co.example.reader");
        Uri uri = Uri.parse("content://jp.co.telvitia.subetewohiraku.noticeprovider");
        ContentValues values = new ContentValues();
        values.put("TITLE", "t");
        values.put("MESSAGE", "m");
        values.put("TIMESTAMP", 1000L);
        // Two identical inserts succeed and get ids 1 and 2. Each is returned as the authority URI
        // with its id appended.
        Uri first = resolver.insert(uri, values);
        Uri second = resolver.insert(uri, values);
        assertEquals("content://jp.co.telvitia.subetewohiraku.noticeprovider/1", first.toString());
        NoticeModel notice = db.selectOne(new NoticeModel(), "Id = ?", "2");
        // The type is APP_ followed by the calling package, and TIMESTAMP is stored as the
        // notice's date, 1000 ms.
        assertEquals("APP_jp.co.example.reader", notice.mType);
        assertEquals(1000L, notice.mDate);

        // The owning caller deletes its second notice. After the caller changes, deleting the
        // first notice matches 0 rows, so one notice stays stored.
        assertEquals(1, resolver.delete(second, null, null));
        shadowOf(provider).setCallingPackage("jp.co.example.other");
        assertEquals(0, resolver.delete(first, null, null));
        assertEquals(1, db.count(new NoticeModel(), null));

        ContentValues noMessage = new ContentValues();
        noMessage.put("TITLE", "t");
        // A notice without MESSAGE is refused with IllegalStateException, and the provider does
        // not support queries.
        assertThrows(IllegalStateException.class, () -> resolver.insert(uri, noMessage));
        assertThrows(UnsupportedOperationException.class, () -> resolver.query(uri, null, null, null, null));
    }

    @Test
    public void movieChapterProviderAnswersTheChaptersOfACode() {
        Robolectric.setupContentProvider(MovieChapterProvider.class, "jp.co.telvitia.subetewohiraku.moviechapterprovider");
        // Chapters are inserted out of order, 2000 then 1000.
        for (int position : new int[]{2000, 1000}) {
            MovieChapterModel chapter = new MovieChapterModel();
            chapter.mCode = "v1";
            chapter.mPosition = position;
            chapter.mTitle = "at " + position;
            db.insert(chapter);
        }
        // Without the content's file, the chapters of size 0 are those of the code.
        try (Cursor cursor = resolver.query(Uri.parse("content://jp.co.telvitia.subetewohiraku.moviechapterprovider/v1"), null, null, null, null)) {
            assertEquals(2, cursor.getCount());
            cursor.moveToFirst();
            // The first row has position 1000, so the chapters come back sorted ascending by
            // Position.
            assertEquals(1000, cursor.getInt(cursor.getColumnIndexOrThrow("Position")));
            assertEquals("at 1000", cursor.getString(cursor.getColumnIndexOrThrow("Title")));
        }
        // Chapters are read-only through this provider.
        assertThrows(UnsupportedOperationException.class, () -> resolver.insert(
                Uri.parse("content://jp.co.telvitia.subetewohiraku.moviechapterprovider/v1"), new ContentValues()));
    }

    @Test
    public void appBroadcastProviderAnswersAPackagesBroadcasts() {
        Robolectric.setupContentProvider(AppBroadcastProvider.class, "jp.co.telvitia.subetewohiraku.appbroadcastprovider");
        // Two broadcasts are stored for one package, with different actions and extra URIs.
        for (String action : new String[]{"a.UPDATE", "a.RESET"}) {
            AppBroadcastModel broadcast = new AppBroadcastModel();
            broadcast.mPackageName = "jp.co.example.player";
            broadcast.mAction = action;
            broadcast.mExtraUriValue = "content://x/" + action;
            db.insert(broadcast);
        }
        Uri uri = Uri.parse("content://jp.co.telvitia.subetewohiraku.appbroadcastprovider/jp.co.example.player");
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            assertEquals(2, cursor.getCount());
            // A null projection yields three columns.
            assertEquals(3, cursor.getColumnCount());
            // The cursor is registered for change notification on the exact query URI.
            assertEquals(uri, cursor.getNotificationUri());
        }
        // A package with no broadcasts gets an empty cursor rather than null, which count() needs.
        assertEquals(0, count(resolver.query(Uri.parse("content://jp.co.telvitia.subetewohiraku.appbroadcastprovider/other"), null, null, null, null)));
        // Delete is refused on the broadcast provider.
        assertThrows(UnsupportedOperationException.class, () -> resolver.delete(uri, null, null));
    }

    @Test
    public void albumProvidersAnswerTheAlbumAndItsContents() throws Exception {
        Robolectric.setupContentProvider(AlbumInfoProvider.class, "jp.co.telvitia.subetewohiraku.albuminfoprovider");
        Robolectric.setupContentProvider(AlbumContentProvider.class, "jp.co.telvitia.subetewohiraku.albumcontentprovider");
        // Album b1 is a directory under the SD card path holding two empty png files. The info and
        // content providers only read the names and the directory.
        File album = new File(FileUtil.getSdCardPath(context), "album/b1");
        FileUtil.mkDir(album);
        for (String name : new String[]{"p1.png", "p2.png"}) {
            new File(album, name).createNewFile();
        }

        Uri info = Uri.parse("content://jp.co.telvitia.subetewohiraku.albuminfoprovider/b1");
        // The projection order fixes the indexes used below: 1 is title, 2 is contentListUri and 3
        // is packaged.
        try (Cursor cursor = resolver.query(info, new String[]{"id", "title", "contentListUri", "packaged"}, null, null, null)) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            assertEquals("b1", cursor.getString(1));
            // contentListUri points at the album content provider with the same album id. Querying
            // that URI lists the pages.
            assertEquals("content://jp.co.telvitia.subetewohiraku.albumcontentprovider/b1", cursor.getString(2));
            assertEquals(1, cursor.getInt(3));
        }
        Uri contents = Uri.parse("content://jp.co.telvitia.subetewohiraku.albumcontentprovider/b1");
        try (Cursor cursor = resolver.query(contents, new String[]{"_id", "_data", "title"}, null, null, null)) {
            assertEquals(2, cursor.getCount());
            cursor.moveToFirst();
            // _id numbering starts at 1 for the first file.
            assertEquals(1, cursor.getLong(0));
            // _data is an image provider URI made of the album path and the row's title, so title
            // holds the file name, for example p1.png.
            assertEquals("content://jp.co.telvitia.subetewohiraku.imageprovider/album/b1/" + cursor.getString(2), cursor.getString(1));
        }
        // An unknown album gives a null cursor, unlike the empty cursor of the broadcast provider.
        assertNull(resolver.query(Uri.parse("content://jp.co.telvitia.subetewohiraku.albumcontentprovider/none"),
                new String[]{"_id"}, null, null, null));
        try (Cursor cursor = resolver.query(contents, null, null, null, null)) {
            assertEquals(2, cursor.getCount());
            // With a null projection, the contents cursor has nine columns and the info cursor has
            // eight.
            assertEquals(9, cursor.getColumnCount());
        }
        try (Cursor cursor = resolver.query(info, null, null, null, null)) {
            assertEquals(1, cursor.getCount());
            assertEquals(8, cursor.getColumnCount());
        }
    }
}
