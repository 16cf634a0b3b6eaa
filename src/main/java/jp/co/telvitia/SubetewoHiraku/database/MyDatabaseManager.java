/*
 * Defines the app's database: its file name, schema version 37, and the steps that build or
 * migrate every table. Each table is described by a TableModel subclass handed to createTable. The
 * SQL here names a table after its model class without the Model suffix, and a column after its
 * field without the m prefix. create() builds the whole current schema in one pass. upgrade()
 * instead replays numbered blocks in ascending order, so a database at any older version reaches
 * the current schema in one call.
 */
package jp.co.telvitia.SubetewoHiraku.database;

import android.content.Context;

import jp.co.telvitia.SubetewoHiraku.util.DateUtil;
import jp.co.telvitia.tool.database.DatabaseManager;

/**
 * The base DatabaseManager takes its name, version and creator from the three overrides below.
 */
public class MyDatabaseManager extends DatabaseManager {

    public MyDatabaseManager(Context inContext) {
        super(inContext);
    }

    @Override
    public String getDatabaseName() {
        return "hiraku.db";
    }

    @Override
    public int getDatabaseVersion() {
        // Must equal the highest version an upgrade block targets: the last block tests oldVersion
        // < 37, so a database at 36 runs only that block. Raising this number without adding a
        // matching block leaves upgrade() with nothing to do for the new step.
        return 37;
    }

    @Override
    public DatabaseCreator getDatabaseCreator() {
        // The two paths must stay in step. A new table needs a createTable call in create() and an
        // oldVersion < N block in upgrade(); otherwise fresh and upgraded databases end up with
        // different tables.
        return new DatabaseCreator() {

            @Override
            public void create() {
                // Builds every table from the current models, so a new column only needs its model
                // field for fresh databases; the ALTERs below serve existing ones.
                createTable(new PdfFileModel());
                createTable(new HistoryModel());
                createTable(new ContentModel());
                createTable(new SettingModel());
                createTable(new FileInfoModel());
                createTable(new MovieChapterModel());
                createTable(new HistoryRateCalcModel());
                createTable(new HistorySummaryModel());
                createTable(new AchievementModel());
                createTable(new CategoryModel());
                createTable(new NoticeModel());
                createTable(new AnswerModel());
                createTable(new ExamAnswerModel());
                createTable(new TrophyModel());
                createTable(new PointModel());
                createTable(new PointSummaryModel());
                createTable(new AppBroadcastModel());
                createTable(new ForYouDeviceModel());
                createTable(new PdfCategoryModel());
                createTable(new PdfCategoryFileModel());
                createTable(new ContentRelationModel());
                createTable(new SwitchCodeModel());
                createTable(new WallpaperModel());
                createTable(new RewardCouponModel());
                createTable(new MessageModel());
                createTable(new HistoryDailyModel());
                createTable(new HistoryDailyRateCalcModel());
                createTable(new HandWritePathModel());
                createTable(new LocalTrophyModel());
            }

            @Override
            public void upgrade(int oldVersion, int newVersion) {
                // PdfFile is never created in upgrade(), so it must already exist; a version 1
                // database gets the next four tables here.
                if (oldVersion < 2) {
                    createTable(new HistoryModel());
                    createTable(new ContentModel());
                    createTable(new SettingModel());
                    createTable(new FileInfoModel());
                }
                if (oldVersion < 3) {
                    // A version 2 database has History and Content in an older layout, so both are
                    // dropped and rebuilt from the current models, and their rows are lost.
                    // Version 1 skips this because the block above has just created them.
                    if (oldVersion == 2) {
                        execute("DROP TABLE IF EXISTS History");
                        createTable(new HistoryModel());
                    }
                    if (oldVersion == 2) {
                        execute("DROP TABLE IF EXISTS Content");
                        createTable(new ContentModel());
                    }
                    createTable(new MovieChapterModel());
                    createTable(new HistoryRateCalcModel());
                    createTable(new HistorySummaryModel());
                    createTable(new AchievementModel());
                }
                if (oldVersion < 4) {
                    if (oldVersion == 3) {
                        // Only version 3 needs these ALTERs; an older database creates
                        // HistorySummary in the block above from the current model.
                        execute("ALTER TABLE HistorySummary ADD COLUMN Total INTEGER NOT NULL DEFAULT 0;");
                        execute("ALTER TABLE HistorySummary ADD COLUMN Sync INTEGER NOT NULL DEFAULT 0;");
                    }
                }
                if (oldVersion < 5) {
                    // Versions 3 and 4 take the same path: Content is emptied by the rebuild, and
                    // its two last-update Setting rows are removed with it.
                    if (oldVersion == 3) {
                        execute("DROP TABLE IF EXISTS Content;");
                        createTable(new ContentModel());
                        execute("DELETE FROM Setting WHERE Key = 'contents_lastupdate';");
                        execute("DELETE FROM Setting WHERE Key = 'contents_ex_lastupdate';");
                    }
                    if (oldVersion == 4) {
                        execute("DROP TABLE IF EXISTS Content;");
                        createTable(new ContentModel());
                        execute("DELETE FROM Setting WHERE Key = 'contents_lastupdate';");
                        execute("DELETE FROM Setting WHERE Key = 'contents_ex_lastupdate';");
                    }
                    createTable(new CategoryModel());
                    createTable(new NoticeModel());
                }
                if (oldVersion < 7) {
                    // The guards on ALTERs from here on skip databases whose table was built in
                    // this same call from the current model, since adding a column the table
                    // already has would make the ALTER fail. History is created or rebuilt for
                    // versions 1 and 2, hence the >= 3 test.
                    if (oldVersion >= 3) {
                        execute("ALTER TABLE History ADD COLUMN Param TEXT DEFAULT NULL;");
                    }
                }
                if (oldVersion < 8) {
                    // Content, Category and Notice are created or rebuilt in this call for any
                    // version up to 4, so their ALTERs here and below require more than 4.
                    if (4 < oldVersion) {
                        execute("ALTER TABLE Content ADD COLUMN SwitchCode TEXT DEFAULT NULL;");
                    }
                    createTable(new AnswerModel());
                    createTable(new ExamAnswerModel());
                    createTable(new TrophyModel());
                }
                if (oldVersion < 9) {
                    if (4 < oldVersion) {
                        execute("ALTER TABLE Content ADD COLUMN ShortName TEXT DEFAULT NULL;");
                        // Same Setting cleanup as the version 3 and 4 path, here with the key
                        // passed as a bound parameter through delete().
                        delete(new SettingModel(), "Key = ?", "contents_lastupdate");
                        delete(new SettingModel(), "Key = ?", "contents_ex_lastupdate");
                    }
                    createTable(new PointModel());
                    createTable(new PointSummaryModel());
                }
                if (oldVersion < 10) {
                    createTable(new AppBroadcastModel());
                }
                if (oldVersion < 11) {
                    createTable(new ForYouDeviceModel());
                }
                if (oldVersion < 12) {
                    createTable(new PdfCategoryModel());
                    createTable(new PdfCategoryFileModel());
                }
                if (oldVersion < 13) {
                    // Unguarded because PdfFile is never created during upgrade, so every database
                    // below 13 already has the table without CanOpen.
                    execute("ALTER TABLE PdfFile ADD COLUMN CanOpen INTEGER DEFAULT 0;");
                    createTable(new ContentRelationModel());
                    createTable(new SwitchCodeModel());
                }
                if (oldVersion < 14) {
                    createTable(new WallpaperModel());
                }
                if (oldVersion < 15) {
                    createTable(new RewardCouponModel());
                }
                if (oldVersion < 16) {
                    if (3 <= oldVersion) {
                        execute("ALTER TABLE History ADD COLUMN WatchWithOthers INTEGER DEFAULT 0;");
                    }
                }
                if (oldVersion < 17) {
                    // Each guard's number is the version whose block first creates that table:
                    // Trophy at 8, RewardCoupon at 15, AppBroadcast at 10, HistoryDaily at 29.
                    if (8 <= oldVersion) {
                        execute("ALTER TABLE Trophy ADD COLUMN Shared INTEGER DEFAULT 0;");
                        execute("ALTER TABLE Trophy ADD COLUMN PickUpUntil INTEGER DEFAULT 0;");
                    }
                }
                if (oldVersion < 18) {
                    if (15 <= oldVersion) {
                        execute("ALTER TABLE RewardCoupon ADD COLUMN ExpirationDate INTEGER DEFAULT 0;");
                    }
                }
                if (oldVersion < 19) {
                    createTable(new MessageModel());
                }
                if (oldVersion < 20) {
                    if (5 <= oldVersion) {
                        execute("ALTER TABLE Content ADD COLUMN OpenCode TEXT DEFAULT NULL;");
                        // The index has no IF NOT EXISTS, but only versions 5 to 19 reach this
                        // line, so it runs once per database.
                        execute("CREATE INDEX Content_Open_Code_Index ON Content (OpenCode);");
                    }
                }
                if (oldVersion < 21) {
                    if (5 <= oldVersion) {
                        execute("ALTER TABLE Category ADD COLUMN HistoryGroup TEXT DEFAULT NULL;");
                    }
                }
                if (oldVersion < 22) {
                    if (5 <= oldVersion) {
                        execute("ALTER TABLE Content ADD COLUMN HideHistory INTEGER DEFAULT 0;");
                    }
                }
                if (oldVersion < 23) {
                    if (8 <= oldVersion) {
                        execute("ALTER TABLE Trophy ADD COLUMN ImageHash TEXT DEFAULT '';");
                        execute("ALTER TABLE Trophy ADD COLUMN ImageSize INTEGER DEFAULT 0;");
                    }
                }
                if (oldVersion < 24) {
                    if (15 <= oldVersion) {
                        execute("ALTER TABLE RewardCoupon ADD COLUMN Paid INTEGER DEFAULT 0;");
                    }
                }
                if (oldVersion < 25) {
                    if (10 <= oldVersion) {
                        execute("ALTER TABLE AppBroadcast ADD COLUMN LastBroadcast INTEGER DEFAULT 0;");
                    }
                }
                if (oldVersion < 26) {
                    if (5 <= oldVersion) {
                        execute("ALTER TABLE Category ADD COLUMN CategoryGroup TEXT DEFAULT NULL;");
                    }
                }
                if (oldVersion < 27) {
                    // Unguarded because Content exists by this point on every path; it clears
                    // IsNew on all PDF content rows.
                    execute("UPDATE Content SET IsNew = 0 WHERE Type = 'application/pdf';");
                }
                if (oldVersion < 28) {
                    if (5 <= oldVersion) {
                        execute("ALTER TABLE Content ADD COLUMN ExpirationDate INTEGER DEFAULT NULL;");
                    }
                }
                if (oldVersion < 29) {
                    createTable(new HistoryDailyModel());
                    createTable(new HistoryDailyRateCalcModel());
                }
                if (oldVersion < 30) {
                    if (5 <= oldVersion) {
                        execute("ALTER TABLE Notice ADD COLUMN Type TEXT DEFAULT NULL;");
                    }
                }
                if (oldVersion < 31) {
                    if (29 <= oldVersion) {
                        // Existing rows get DayYmd 0 from the default, which the loops below
                        // replace.
                        execute("ALTER TABLE HistoryDaily ADD COLUMN DayYmd INTEGER DEFAULT 0;");
                        execute("ALTER TABLE HistoryDailyRateCalc ADD COLUMN DayYmd INTEGER DEFAULT 0;");
                        // Fill the new DayYmd column from the existing Day values
                        for(HistoryDailyModel model : select(new HistoryDailyModel(), null)){
                            // update() writes only the DayYmd column, to the row whose _id matches
                            // this model.
                            model.mDayYmd = DateUtil.getYmd(model.mDay);
                            update(model, "DayYmd", "_id = ?", String.valueOf(model.m_id));
                        }
                        for(HistoryDailyRateCalcModel model : select(new HistoryDailyRateCalcModel(), null)){
                            model.mDayYmd = DateUtil.getYmd(model.mDay);
                            update(model, "DayYmd", "_id = ?", String.valueOf(model.m_id));
                        }
                    }
                }
                if (oldVersion < 32) {
                    createTable(new HandWritePathModel());
                }
                if (oldVersion < 34) {
                    // Versions 32 and 33 are dropped and rebuilt here too, so any rows they held
                    // are lost; IF EXISTS lets the drop pass when the table is absent.
                    execute("DROP TABLE IF EXISTS LocalTrophy;");
                    createTable(new LocalTrophyModel());
                }
                if (oldVersion < 35) {
                    if (5 <= oldVersion) {
                        execute("ALTER TABLE Content ADD COLUMN File TEXT DEFAULT NULL;");
                    }
                }
                if (oldVersion < 37) {
                    // No block targets 36 on its own, so databases at 35 or 36 run only this last
                    // block.
                    if (oldVersion >= 5) {
                        execute("ALTER TABLE Category ADD COLUMN ContentHeader TEXT DEFAULT NULL;");
                    }
                }
            }
        };
    }
}
