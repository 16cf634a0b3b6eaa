/*
 * Subclasses name a database, its version and a creator; every operation reaches SQLite through
 * getDb(), which returns the database under construction while the creator runs and otherwise the
 * shared helper's database, opened lazily. Schema and row mapping come from the TableInfo that
 * Utility derives from a TableModel: reads copy cursor columns into new model instances, writes
 * build ContentValues from model fields. bulkInsert, insertOrUpdate and deleteInsert wrap their
 * steps in one transaction, and begin/commit/rollback or a Transaction let callers span several
 * calls.
 */
package jp.co.telvitia.tool.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * TableModel を使う SQLite アクセスの基底クラス
 *
 * Every instance with the same database name shares one process-wide SQLiteOpenHelper and
 * SQLiteDatabase, so a transaction begun through one instance also covers writes through another
 * instance on the same thread. The database is never closed here; cursors handed out stay valid.
 */
public abstract class DatabaseManager {
    private static final String TAG = "DatabaseManager";

    /** データベース名 → 共有ヘルパー */
    private static final Map<String, OpenHelper> HELPERS = new HashMap<>();

    private final Context mContext;

    /**
     * Set only while this instance's creator runs inside onCreate/onUpgrade; every call then works
     * on the database being created instead of opening it again.
     */
    private SQLiteDatabase mCreatingDatabase;

    public DatabaseManager(Context context) {
        // The stored context is also compared in getDb to decide whether a cached helper can be
        // reused; the passed context is kept when getApplicationContext() returns null.
        Context app = context.getApplicationContext();
        mContext = (app != null) ? app : context;
    }

    public abstract String getDatabaseName();

    public abstract int getDatabaseVersion();

    public abstract DatabaseCreator getDatabaseCreator();

    /**
     * スキーマの作成と更新。どちらも作成中のデータベースに対して、このマネージャ経由で実行される。
     */
    public static abstract class DatabaseCreator {
        public abstract void create();

        public abstract void upgrade(int oldVersion, int newVersion);
    }

    /**
     * トランザクション中に実行する処理
     */
    public interface TransactionAction {
        void run(DatabaseManager db);
    }

    /**
     * begin() で開始したトランザクション。close() は setSuccessful() 済みならコミット、そうでなければロールバックする。
     */
    public static final class Transaction implements Closeable {
        private final DatabaseManager mManager;
        private final SQLiteDatabase mDatabase;
        private boolean mSuccessful;
        /**
         * Makes close() run endTransaction at most once, e.g. an explicit close inside
         * doInTransaction followed by its finally.
         */
        private boolean mClosed;

        private Transaction(DatabaseManager manager, SQLiteDatabase database) {
            mManager = manager;
            mDatabase = database;
        }

        public DatabaseManager getDatabase() {
            return mManager;
        }

        public void setSuccessful() {
            mSuccessful = true;
        }

        @Override
        public void close() {
            if (mClosed) return;
            mClosed = true;
            if (mSuccessful) {
                // Without this mark, endTransaction rolls the work back; in a nested transaction
                // an unmarked inner end makes the whole outer transaction roll back.
                mDatabase.setTransactionSuccessful();
            }
            mDatabase.endTransaction();
        }

        /**
         * 処理を実行してコミットする。例外はそのまま投げ直し、トランザクションはロールバックされる。
         */
        public void doInTransaction(TransactionAction action) {
            // If action throws, setSuccessful is skipped, close() rolls back and the exception
            // propagates.
            try {
                action.run(mManager);
                setSuccessful();
            } finally {
                close();
            }
        }

        /**
         * 処理を実行してコミットする。例外が起きたらロールバックして false を返す。
         */
        public boolean tryDoInTransaction(TransactionAction action) {
            try {
                doInTransaction(action);
                return true;
            } catch (Exception e) {
                Log.w(TAG, "transaction rolled back", e);
                return false;
            }
        }
    }

    private static final class OpenHelper extends SQLiteOpenHelper {
        private final Context mContext;
        /**
         * Volatile so the unlocked fast path in open() sees a database published by another
         * thread.
         */
        private volatile SQLiteDatabase mDatabase;
        /** 開いている最中だけ、作成・更新を実行するマネージャ */
        private DatabaseManager mOpener;

        OpenHelper(Context context, String name, int version) {
            super(context, name, null, version);
            mContext = context;
        }

        /**
         * Double-checked: an open database returns without locking. Otherwise, under the lock,
         * mOpener names the manager whose creator onCreate/onUpgrade must run during
         * getWritableDatabase; the finally clears it even when opening fails.
         */
        SQLiteDatabase open(DatabaseManager opener) {
            SQLiteDatabase db = mDatabase;
            if (db != null && db.isOpen()) return db;
            synchronized (this) {
                if (mDatabase == null || !mDatabase.isOpen()) {
                    mOpener = opener;
                    try {
                        mDatabase = getWritableDatabase();
                    } finally {
                        mOpener = null;
                    }
                }
                return mDatabase;
            }
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Reached only from getWritableDatabase inside open(), where mOpener is set.
            mOpener.runCreator(db, true, 0, 0);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            mOpener.runCreator(db, false, oldVersion, newVersion);
        }
    }

    private void runCreator(SQLiteDatabase db, boolean isCreate, int oldVersion, int newVersion) {
        // Calls the creator makes through this manager then use db directly instead of entering
        // the helper again while it is still opening.
        mCreatingDatabase = db;
        try {
            DatabaseCreator creator = getDatabaseCreator();
            if (isCreate) {
                creator.create();
            } else {
                creator.upgrade(oldVersion, newVersion);
            }
        } finally {
            mCreatingDatabase = null;
        }
    }

    private SQLiteDatabase getDb() {
        SQLiteDatabase creating = mCreatingDatabase;
        if (creating != null) return creating;

        OpenHelper helper;
        // The lock makes concurrent first calls share one helper per database name.
        synchronized (HELPERS) {
            helper = HELPERS.get(getDatabaseName());
            // One helper per database and application: a process has one application.
            if (helper == null || helper.mContext != mContext) {
                helper = new OpenHelper(mContext, getDatabaseName(), getDatabaseVersion());
                HELPERS.put(getDatabaseName(), helper);
            }
        }
        // This manager becomes the opener, so its creator runs if the file needs creating or
        // upgrading.
        return helper.open(this);
    }

    private static TableInfo getTableInfo(TableModel model) {
        // Utility caches in a plain HashMap
        synchronized (Utility.class) {
            return Utility.getTableInfo(model);
        }
    }

    private static ColumnInfo findColumn(TableInfo info, String name) {
        ColumnInfo column = info.mColumnInfoMap.get(name);
        // Exact lookup first; then a case-insensitive scan, so a cursor column "_ID" still maps to
        // "_id".
        if (column != null || name == null) return column;
        // SQLite の名前は大文字小文字を区別しない
        for (Map.Entry<String, ColumnInfo> e : info.mColumnInfoMap.entrySet()) {
            if (e.getKey().equalsIgnoreCase(name)) return e.getValue();
        }
        return null;
    }

    // ---- schema ----

    /**
     * テーブルがなければ作成し、そのときだけ getIndexSql() のインデックスも作成する。
     */
    public void createTable(TableModel model) {
        SQLiteDatabase db = getDb();
        // Checked through sqlite_master so indexes are created only together with the table; an
        // existing table is left as it is even if the model's columns have changed.
        boolean exists = 0 < DatabaseUtils.longForQuery(db,
                "SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[]{model.getTableName()});

        if (exists) return;
        String sql = model.getCreateSql();
        // The model's own CREATE statement wins; only when it returns null is one built from the
        // fields.
        db.execSQL(sql != null ? sql : buildCreateSql(getTableInfo(model)));

        String[] indexes = model.getIndexSql();
        if (indexes == null) return;
        for (String index : indexes) {
            db.execSQL(index);
        }
    }

    /**
     * For a single INTEGER key id with auto-increment and a TEXT name NOT NULL with default 'x',
     * this yields "CREATE TABLE IF NOT EXISTS t (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT
     * NOT NULL DEFAULT 'x')".
     */
    private static String buildCreateSql(TableInfo info) {
        StringBuilder sb = new StringBuilder("CREATE TABLE IF NOT EXISTS ");
        sb.append(info.mName).append(" (");
        boolean first = true;
        for (ColumnInfo column : info.mColumnInfoMap.values()) {
            if (!first) sb.append(", ");
            first = false;
            sb.append(column.mName).append(' ').append(column.mColumnType.name());
            if (column.mIsSinglePrimaryKey) {
                sb.append(" PRIMARY KEY");
                // SQLite accepts AUTOINCREMENT only on an INTEGER PRIMARY KEY, so other types get
                // just PRIMARY KEY.
                if (column.mIsAutoIncrement && column.mColumnType == ColumnType.INTEGER) {
                    sb.append(" AUTOINCREMENT");
                }
            }
            if (column.mIsNotNull) sb.append(" NOT NULL");
            if (column.mDefault != null) sb.append(" DEFAULT ").append(column.mDefault);
        }
        // A composite key becomes a table constraint; a one-column key is already written inline.
        if (info.mPrimaryKey.size() > 1) {
            sb.append(", PRIMARY KEY (");
            for (int i = 0; i < info.mPrimaryKey.size(); i++) {
                if (i > 0) sb.append(", ");
                sb.append(info.mPrimaryKey.get(i).mName);
            }
            sb.append(')');
        }
        sb.append(')');
        // The option goes after the closing parenthesis of the column list.
        if (info.mCreateOption != null && !info.mCreateOption.isEmpty()) {
            sb.append(' ').append(info.mCreateOption);
        }
        return sb.toString();
    }

    public void execute(String sql) {
        getDb().execSQL(sql);
    }

    // ---- queries ----

    /**
     * model.getSql が SQL を返せばそれを (selection はクエリ名として) 実行し、
     * 返さなければ model のテーブルを selection で検索する。
     */
    public Cursor selectCursor(TableModel model, String selection, String... selectionArgs) {
        SQLiteDatabase db = getDb();
        String sql = model.getSql(selection, selectionArgs);
        if (sql != null) {
            return db.rawQuery(sql, model.replaceSelectionArgs(selection, selectionArgs));
        }
        // Order and limit come from the model only on this table path; a custom SQL query has to
        // carry its own.
        return db.query(model.getTableName(), null, selection, selectionArgs, null, null,
                model.getOrderBy(selection, selectionArgs), model.getLimit(selection, selectionArgs));
    }

    /**
     * ContentProvider 用。sortOrder が null なら model.getOrderBy を使う。
     */
    public Cursor selectCursor(TableModel model, String[] projection, String selection,
                               String[] selectionArgs, String sortOrder) {
        String orderBy = (sortOrder != null) ? sortOrder : model.getOrderBy(selection, selectionArgs);
        return getDb().query(model.getTableName(), projection, selection, selectionArgs, null, null,
                orderBy, model.getLimit(selection, selectionArgs));
    }

    public <T extends TableModel> List<T> select(T model, String selection, String... selectionArgs) {
        // The cursor is closed once its rows are copied into models.
        try (Cursor c = selectCursor(model, selection, selectionArgs)) {
            return toModels(model, c, Integer.MAX_VALUE);
        }
    }

    /**
     * 先頭の 1 件。なければ null。
     */
    public <T extends TableModel> T selectOne(T model, String selection, String... selectionArgs) {
        try (Cursor c = selectCursor(model, selection, selectionArgs)) {
            // max 1 stops reading after the first row.
            List<T> list = toModels(model, c, 1);
            return list.isEmpty() ? null : list.get(0);
        }
    }

    public int count(TableModel model, String selection, String... selectionArgs) {
        // Three ways: the model's count SQL; else the model's query wrapped, e.g. "SELECT COUNT(*)
        // FROM (SELECT a FROM t WHERE b=?)"; else a plain count of the table with selection.
        String sql = model.getCountSql(selection, selectionArgs);
        if (sql == null) {
            String query = model.getSql(selection, selectionArgs);
            if (query == null) {
                return (int) DatabaseUtils.queryNumEntries(getDb(), model.getTableName(),
                        selection, selectionArgs);
            }
            sql = "SELECT COUNT(*) FROM (" + query + ")";
        }
        // Both SQL paths pass the arguments through replaceSelectionArgs, as selectCursor does.
        return (int) DatabaseUtils.longForQuery(getDb(), sql,
                model.replaceSelectionArgs(selection, selectionArgs));
    }

    @SuppressWarnings("unchecked")
    private static <T extends TableModel> List<T> toModels(T model, Cursor c, int max) {
        TableInfo info = getTableInfo(model);
        String[] names = c.getColumnNames();
        ColumnInfo[] columns = new ColumnInfo[names.length];
        // Columns are matched to fields once per cursor; a column with no matching field stays
        // null and is skipped for every row.
        for (int i = 0; i < names.length; i++) {
            columns[i] = findColumn(info, names[i]);
        }

        List<T> list = new ArrayList<>(Math.min(c.getCount(), max));
        // Stops at max rows or the end of the cursor; each row gets a fresh instance from
        // createInstance.
        while (list.size() < max && c.moveToNext()) {
            T row = (T) model.createInstance();
            for (int i = 0; i < columns.length; i++) {
                if (columns[i] != null) {
                    Utility.addDataValue(row, c, i, columns[i]);
                }
            }
            list.add(row);
        }
        return list;
    }

    // ---- writes ----

    /**
     * 全カラムを挿入する。自動採番のカラムは SQLite に任せる。
     *
     * @return 追加した行の rowid。制約違反は SQLException
     */
    public long insert(TableModel model) {
        TableInfo info = getTableInfo(model);
        ContentValues values = new ContentValues();
        for (ColumnInfo column : info.mColumnInfoMap.values()) {
            // Auto-increment columns are left out so SQLite assigns their values.
            if (column.mIsAutoIncrement) continue;
            Utility.addColumnValue(values, model, column, true);
        }
        // insertOrThrow reports a constraint violation as SQLException rather than returning -1.
        return getDb().insertOrThrow(model.getTableName(), null, values);
    }

    /**
     * 1 つのトランザクションでまとめて挿入する。
     *
     * @return 挿入できた件数
     */
    public int bulkInsert(List<? extends TableModel> models) {
        SQLiteDatabase db = getDb();
        int count = 0;
        db.beginTransaction();
        try {
            for (TableModel model : models) {
                // An insert that throws leaves the loop; endTransaction then rolls back every row
                // of the batch and the exception propagates.
                if (insert(model) != -1) count++;
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return count;
    }

    /**
     * 指定カラムだけを更新する。
     *
     * @return 更新した件数
     */
    public int update(TableModel model, String column, String where, String... whereArgs) {
        return update(model, new String[]{column}, where, whereArgs);
    }

    public int update(TableModel model, String[] columns, String where, String... whereArgs) {
        TableInfo info = getTableInfo(model);
        ContentValues values = new ContentValues();
        for (String name : columns) {
            ColumnInfo column = findColumn(info, name);
            // An unknown column name fails before anything is written.
            if (column == null) {
                throw new IllegalArgumentException("no column " + name + " in " + info.mName);
            }
            Utility.addColumnValue(values, model, column, false);
        }
        // Returns the number of rows the where clause matched.
        return getDb().update(model.getTableName(), values, where, whereArgs);
    }

    /**
     * model はテーブルの指定にだけ使う。where が null なら全件。
     *
     * @return 削除した件数
     */
    public int delete(TableModel model, String where, String... whereArgs) {
        return getDb().delete(model.getTableName(), where, whereArgs);
    }

    /**
     * where に合う行があれば指定カラムを更新し、なければ model 全体を挿入する。
     */
    public void insertOrUpdate(TableModel model, String column, String where, String... whereArgs) {
        insertOrUpdate(model, new String[]{column}, where, whereArgs);
    }

    public void insertOrUpdate(TableModel model, String[] columns, String where, String... whereArgs) {
        SQLiteDatabase db = getDb();
        db.beginTransaction();
        try {
            // Only the listed columns are updated, but the insert writes the whole model. The
            // transaction keeps the check and the insert together.
            if (update(model, columns, where, whereArgs) == 0) {
                insert(model);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * where に合う行を削除してから model を挿入する。
     *
     * @return 追加した行の rowid
     */
    public long deleteInsert(TableModel model, String where, String... whereArgs) {
        SQLiteDatabase db = getDb();
        db.beginTransaction();
        try {
            // An insert failure also rolls back the delete, so the old rows stay.
            delete(model, where, whereArgs);
            long id = insert(model);
            db.setTransactionSuccessful();
            return id;
        } finally {
            db.endTransaction();
        }
    }

    // ---- transactions ----

    /**
     * トランザクションを開始する。commit()/rollback() で終えるか、返り値を close() する。
     */
    public Transaction begin() {
        SQLiteDatabase db = getDb();
        // Begins an exclusive transaction held by this thread; calls on the same thread nest
        // inside it.
        db.beginTransaction();
        return new Transaction(this, db);
    }

    public void commit() {
        SQLiteDatabase db = getDb();
        // Requires a transaction opened on this thread, e.g. by begin().
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    public void rollback() {
        // Ends without the success mark, so the work is discarded; if nested, the outer
        // transaction will roll back as well.
        getDb().endTransaction();
    }

    public boolean inTransaction() {
        // Shared database, so this is true for a transaction begun through any manager of the same
        // database on this thread.
        return getDb().inTransaction();
    }
}
