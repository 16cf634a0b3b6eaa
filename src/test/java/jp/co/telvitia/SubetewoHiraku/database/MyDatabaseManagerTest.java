/*
 * Checks MyDatabaseManager against the app database file "hiraku.db": a fresh schema, upgrades
 * from older schemas that keep their rows, transactions shared across manager instances, and a
 * named query. Reads often go through a second new manager instance, so a matching value shows the
 * write reached the database file. The upgrade tests first build an old-format database with raw
 * SQLiteDatabase calls and set its user version, then let the manager open it. The id assertions
 * rely on each test starting with an empty database.
 */
package jp.co.telvitia.SubetewoHiraku.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.List;

import jp.co.telvitia.tool.database.DatabaseManager;

@RunWith(RobolectricTestRunner.class)
public class MyDatabaseManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds an unsaved notice whose title comes from its code, so notice("b") reads back as
     * "title b"; the date is fixed at 100.
     */
    private static NoticeModel notice(String code) {
        NoticeModel notice = new NoticeModel();
        notice.mCode = code;
        notice.mTitle = "title " + code;
        notice.mDate = 100;
        return notice;
    }

    @Test
    public void freshDatabaseGetsTheSchemaAndAModelRoundTrips() {
        MyDatabaseManager db = new MyDatabaseManager(context);
        // Auto-increment ids are left to SQLite.
        assertEquals(1, db.insert(notice("a")));
        // insert returns the new row id: the first notice gets 1 and the second 2, which holds
        // only on an empty table.
        assertEquals(2, db.insert(notice("b")));

        // The blank model picks the table; each "?" in the where clause is bound to the trailing
        // arguments in order.
        NoticeModel read = db.selectOne(new NoticeModel(), "Code = ?", "b");
        assertEquals(2, read.mId);
        assertEquals("title b", read.mTitle);
        // mIsRead was never set on insert, so the stored default reads back false.
        assertFalse(read.mIsRead);

        read.mIsRead = true;
        // Only the named IsRead column of rows matching the where clause is written; the return
        // value is the number of rows changed.
        assertEquals(1, db.update(read, "IsRead", "Code = ?", "b"));
        // A second manager instance sees the change, so it reached the database file.
        assertTrue(new MyDatabaseManager(context).selectOne(new NoticeModel(), "Code = ?", "b").mIsRead);
        // Row "a" still reads false, so the where clause limited the update to "b".
        assertFalse(db.selectOne(new NoticeModel(), "Code = ?", "a").mIsRead);
        // Every table of the schema is there.
        assertEquals(0, db.count(new LocalTrophyModel(), null));
        assertEquals(0, db.count(new HandWritePathModel(), null));
    }

    @Test
    public void olderDatabaseIsUpgradedKeepingItsRows() {
        // The old database is written where the manager opens its file, so the manager finds it
        // instead of creating a new one.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("hiraku.db"), null);
        // This Category table has no ContentHeader column; the upgrade has to add it.
        old.execSQL("CREATE TABLE Category (Code TEXT PRIMARY KEY, Name TEXT, ShortName TEXT, Sort INTEGER,"
                + " HideHistory INTEGER DEFAULT 0, HistoryGroup TEXT, CategoryGroup TEXT)");
        old.execSQL("INSERT INTO Category (Code, Name, Sort) VALUES ('C1', 'old', 1)");
        // User version 36 makes the manager upgrade this file rather than create the schema from
        // scratch.
        old.setVersion(36);
        old.close();

        MyDatabaseManager db = new MyDatabaseManager(context);
        CategoryModel category = db.selectOne(new CategoryModel(), "Code = ?", "C1");
        assertEquals("old", category.mName);
        // The existing row gets null in the column the upgrade added, while its old Name survives.
        assertNull(category.mContentHeader);

        category.mContentHeader = "header";
        db.update(category, "ContentHeader", "Code = ?", "C1");
        // Writing and reading back a value shows the column really exists, not just that the model
        // field defaulted to null.
        assertEquals("header", db.selectOne(new CategoryModel(), "Code = ?", "C1").mContentHeader);
    }

    @Test
    public void aVersion2DatabaseIsUpgradedAndKeepsHistoryWritable() {
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("hiraku.db"), null);
        old.execSQL("CREATE TABLE PdfFile (FileId INTEGER PRIMARY KEY AUTOINCREMENT, Name TEXT, Sort INTEGER,"
                + " LicenseKey TEXT, LicenseDate INTEGER)");
        old.execSQL("CREATE TABLE History (_id INTEGER PRIMARY KEY AUTOINCREMENT, Code TEXT, Version TEXT,"
                + " Date INTEGER, Event TEXT, Position INTEGER, Total INTEGER)");
        old.execSQL("CREATE TABLE Content (Code TEXT PRIMARY KEY, Name TEXT)");
        // Version 2 sends the open through every upgrade step from 2 to the current schema.
        old.setVersion(2);
        old.close();

        MyDatabaseManager db = new MyDatabaseManager(context);
        HistoryModel history = new HistoryModel();
        history.mCode = "X1";
        // The version 2 History table has no column for this flag, so it reads back true only if
        // the upgrade added one.
        history.mWatchWithOthers = true;
        db.insert(history);
        assertTrue(db.selectOne(new HistoryModel(), "Code = ?", "X1").mWatchWithOthers);
    }

    @Test
    public void aTransactionSpansInstancesAndRollsBackOnFailure() {
        // The insert on a second instance joins the transaction opened on the first, so both use
        // one connection.
        DatabaseManager.Transaction transaction = new MyDatabaseManager(context).begin();
        new MyDatabaseManager(context).insert(notice("a"));
        // Closing the transaction without it being marked successful rolls back, leaving a count
        // of 0.
        transaction.close();
        assertEquals(0, new MyDatabaseManager(context).count(new NoticeModel(), null));

        // tryDoInTransaction hands the lambda a manager; when the lambda throws it returns false
        // and both inserts are undone.
        boolean done = new MyDatabaseManager(context).begin().tryDoInTransaction(db -> {
            db.insert(notice("b"));
            db.insert(notice("c"));
            throw new IllegalStateException("fails half way");
        });
        assertFalse(done);
        assertEquals(0, new MyDatabaseManager(context).count(new NoticeModel(), null));

        // When the lambda returns normally, tryDoInTransaction returns true and the row stays,
        // giving a count of 1.
        assertTrue(new MyDatabaseManager(context).begin().tryDoInTransaction(db -> db.insert(notice("d"))));
        assertEquals(1, new MyDatabaseManager(context).count(new NoticeModel(), null));
    }

    @Test
    public void namedQueryRunsItsSqlWithTheGivenParameters() {
        MyDatabaseManager db = new MyDatabaseManager(context);
        CategoryModel category = new CategoryModel();
        category.mCode = "C1";
        db.insert(category);
        ContentModel listed = new ContentModel();
        listed.mCode = "X";
        listed.mOpenCode = "X1";
        listed.mCategoryCode = "C1";
        db.insert(listed);
        ContentModel uncategorized = new ContentModel();
        uncategorized.mCode = "Y";
        uncategorized.mOpenCode = "Y1";
        // No Category row has code "none", so this content has no category.
        uncategorized.mCategoryCode = "none";
        db.insert(uncategorized);
        // Each pair is a content open code and a history date in milliseconds.
        for (Object[] row : new Object[][]{{"X1", 1000L}, {"X1", 5000L}, {"Y1", 2000L}}) {
            HistoryModel history = new HistoryModel();
            history.mCode = (String) row[0];
            history.mDate = new Date((Long) row[1]);
            db.insert(history);
        }

        // The name picks a query kept by the app instead of a where clause. Of the three rows only
        // X1 at 1000 passes: X1 at 5000 falls outside 0 to 3000, and Y1 at 2000 is in range but
        // its content's category has no Category row.
        List<HistoryModel> found = db.select(new HistoryModel(), "SEARCH_DATE_BETWEEN", "0", "3000");
        assertEquals(1, found.size());
        assertEquals("X1", found.get(0).mCode);
        assertEquals(1000L, found.get(0).mDate.getTime());
        // m_id 1 shows the returned row is the first history inserted, with its id mapped back.
        assertEquals(1, found.get(0).m_id);
    }
}
