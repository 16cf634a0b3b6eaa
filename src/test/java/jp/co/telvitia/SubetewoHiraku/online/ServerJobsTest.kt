/*
 * Runs the app's server jobs against a StubServer started on a free local port for each test:
 * notices, history and point sync, server time, exam answers, handwriting, file backup, error
 * reports, licence and purchase. startServer writes the notice and content lists the server serves
 * from a temporary folder and points AHttpConnect at it through a system property; stopServer
 * clears the property and stops the server. Most tests first call activated, run a job, then check
 * both what the server holds for tablet "A" and what the local database or preferences now hold.
 * run blocks until a worker's result is ready.
 */
package jp.co.telvitia.SubetewoHiraku.online

import android.content.Context
import android.net.Uri
import androidx.preference.PreferenceManager
import androidx.startup.InitializationProvider
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import jp.co.telvitia.SubetewoHiraku.Examination
import jp.co.telvitia.SubetewoHiraku.database.AnswerModel
import jp.co.telvitia.SubetewoHiraku.database.ExamAnswerModel
import jp.co.telvitia.SubetewoHiraku.database.HandWritePathModel
import jp.co.telvitia.SubetewoHiraku.database.HistoryModel
import jp.co.telvitia.SubetewoHiraku.database.HistorySummaryModel
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager
import jp.co.telvitia.SubetewoHiraku.database.PointModel
import jp.co.telvitia.SubetewoHiraku.history.FileBackup
import jp.co.telvitia.SubetewoHiraku.history.HandWritePathWorker
import jp.co.telvitia.SubetewoHiraku.history.HistoryUpdater
import jp.co.telvitia.SubetewoHiraku.history.UploadHistoryWorker
import jp.co.telvitia.SubetewoHiraku.point.PointManager
import jp.co.telvitia.SubetewoHiraku.point.SynchronizePointRunner
import jp.co.telvitia.SubetewoHiraku.time.GetTimestampApi
import jp.co.telvitia.SubetewoHiraku.util.AppSettings
import jp.co.telvitia.SubetewoHiraku.util.InitialPasswordCheckerImpl
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.hiraku.update.online.LicenseApi
import jp.co.telvitia.tool.common.report.ErrorReport
import jp.co.telvitia.tool.common.report.ErrorReporter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.StubServer
import java.util.Date
import java.util.UUID
import kotlin.math.abs

/**
 * The jobs that talk to the app's server, each through the app's own code, against the stand-in
 * server on a local port.
 */
@RunWith(RobolectricTestRunner::class)
class ServerJobsTest {
    /**
     * Holds the served JSON files and is deleted after each test.
     */
    @get:Rule
    val folder = TemporaryFolder()

    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer

    /**
     * One day (86400 s) before now, in seconds; the download test checks it is stored unchanged.
     */
    private val noticeDate = System.currentTimeMillis() / 1000 - 86400

    /** Under Robolectric the tablet has no serial number. */
    private val tablet = "A"

    @Before
    fun startServer() {
        // The lastUpdate string here is what downloadAndGetLastUpdate returns.
        folder.newFile("notices.json").writeText(
            """{"lastUpdate":"2026/12/01","list":[{"date":$noticeDate,"title":"お知らせ","msg":"本文","code":"n1","type":"ALL"}]}"""
        )
        // One unpaid content "c1", which the purchase list shows until markPaid.
        folder.newFile("contents.json").writeText(
            """[{"contentId":"c1","shelfId":1,"contentName":"えほん","coupon":1,"sort":1,"contentCode":["x"],"paidOnly":false}]"""
        )
        // Port 0 lets the system pick a free port; baseUrl reports the one chosen.
        server = StubServer.start(0, folder.root)
        // AHttpConnect takes its server address from this property, so every job below reaches
        // this server.
        System.setProperty(AHttpConnect.SERVER_PROPERTY, server.baseUrl())
    }

    @After
    fun stopServer() {
        // Clearing the property keeps a later test from reaching a stopped server.
        System.clearProperty(AHttpConnect.SERVER_PROPERTY)
        server.stop()
    }

    /** The state a passed online activation leaves: the stand-in itself always refuses it. */
    private fun activated() {
        // Sets the settings for a completed activation and consent to history upload, which the
        // jobs check before sending.
        AppSettings.set(context, "online_init", "true")
        AppSettings.set(context, "online_upload_history_consent", "true")
    }

    private fun run(worker: (WorkerParameters) -> ListenableWorker, input: Data = Data.EMPTY): ListenableWorker.Result {
        // A random id, the given input, no tags, attempt and generation 0, executors that run each
        // task on the calling thread, and progress and foreground updaters that answer with
        // futures never completed.
        val params = WorkerParameters(
            UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            { it.run() }, WorkManagerTaskExecutor { it.run() }, WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() }
        )
        // get blocks until the worker's result is ready.
        return worker(params).startWork().get()
    }

    @Test
    fun noticesAreDownloadedIntoTheDatabase() {
        activated()
        assertEquals("2026/12/01", NoticeManager.downloadAndGetLastUpdate(context))
        val notices = NoticeManager.getNotice(context)
        assertEquals(listOf("お知らせ"), notices.map { it.mTitle })
        // The date is stored in the seconds the server sent.
        assertEquals(noticeDate, notices[0].mDate)
    }

    @Test
    fun historyIsSentAndTheSummaryComesBack() {
        activated()
        val db = MyDatabaseManager(context)
        db.insert(HistoryModel().apply { mCode = "c1"; mVersion = "1"; mDate = Date(); mEvent = "launched" })
        // A summary with two launches for the content the history event names.
        db.insert(HistorySummaryModel().apply { mCode = "c1"; mVersion = "1"; mLaunch = 2; mLastAccess = Date() })

        // The worker sends the history and stores the summary the server sends back.
        assertEquals(ListenableWorker.Result.success(), run({ UploadHistoryWorker(context, it) }))

        // The server recorded the event under tablet "A" with its content code.
        assertEquals(listOf("c1"), server.history(tablet).map { it["contentsCode"].asString })
        // No summary row is left marked unsynced once the server's summary is stored.
        assertEquals(0, db.count(HistorySummaryModel(), "Sync = 0"))
    }

    @Test
    fun aNewLaunchOfSyncedContentIsMarkedForTheNextSync() {
        val db = MyDatabaseManager(context)
        // A summary already synced, with a launch count of 2.
        db.insert(HistorySummaryModel().apply { mCode = "np01"; mVersion = "0"; mLaunch = 2; mLastAccess = Date(); mSync = true })

        // The launch is published for a PDF provider URI; the assertions show it lands on the np01
        // summary.
        HistoryUpdater(context).publishHistory(
            Uri.parse("content://jp.co.telvitia.subetewohiraku.pdfprovider/1"),
            "http://adlnet.gov/expapi/verbs/launched", 0, 0, null
        )

        // The count goes from 2 to 3, and the row is marked unsynced so the next sync sends it.
        assertEquals(3, db.selectOne(HistorySummaryModel(), "Code = ?", "np01").mLaunch)
        assertEquals(1, db.count(HistorySummaryModel(), "Sync = 0"))
    }

    @Test
    fun pointsAreSentWithTheirChecksumAndTheServersComeBack() {
        activated()
        val points = PointManager(context)
        // Ten points earned locally; the server grants 5 of its own.
        points.addPoint(10, "watch", "c1")
        server.givePoint(tablet, System.currentTimeMillis() / 1000, 5, "bonus", "gift")

        assertTrue(SynchronizePointRunner(context).sync())

        // The server ends with the local 10 and then its own 5, and the local total is 10 + 5 =
        // 15.
        assertEquals(listOf(10, 5), server.points(tablet).map { it["point"].asInt })
        assertEquals(15, points.totalPoint)
    }

    @Test
    fun pointsSentBeforeALostReplyAreNotLeftPendingAfterTheNextSync() {
        activated()
        val db = MyDatabaseManager(context)
        // Builds a point row for the given amount.
        val point = { p: Int -> PointModel().apply { mTime = Date(); mPoint = p; mType = "watch"; mAppVersion = ""; mDetail = "c1" } }
        db.insert(point(10))
        // Port 1 on the loopback address refuses the connection, so the sync fails and returns
        // false.
        System.setProperty(AHttpConnect.SERVER_PROPERTY, "http://127.0.0.1:1")
        assertFalse(SynchronizePointRunner(context).sync())
        System.setProperty(AHttpConnect.SERVER_PROPERTY, server.baseUrl())
        // A second point added after the failed sync, while the first still waits to be sent.
        db.insert(point(20))

        assertTrue(SynchronizePointRunner(context).sync())

        // Each point reaches the server exactly once, 10 then 20.
        assertEquals(listOf(10, 20), server.points(tablet).map { it["point"].asInt })
        // LAST_SYNC_ID holds the id of the last point sent; getPointHistory from it returns
        // nothing, so no point is left waiting.
        val lastSent = PreferenceManager.getDefaultSharedPreferences(context).getLong("SynchronizePointRunner.LAST_SYNC_ID", 0)
        assertEquals(emptyList<Int>(), PointManager(context).getPointHistory(lastSent).map { it.mPoint })
    }

    @Test
    fun timestampStoresTheGapToTheServerClock() {
        // connect fetches the server time and stores the time of the sync and the gap to the local
        // clock.
        GetTimestampApi(context).connect()
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        assertTrue(prefs.getLong("TimeManager.KEY_LAST_SYNC", 0) > 0)
        // The server runs on the same clock, so the gap stays under 2000 ms; the Long.MAX_VALUE
        // default fails the test if the key is missing.
        assertTrue(abs(prefs.getLong("TimeManager.KEY_TIME_GAP", Long.MAX_VALUE)) < 2000)
    }

    @Test
    fun examAnswersAreSentAndTheScoresComeBack() {
        activated()
        val db = MyDatabaseManager(context)
        // Two answers to exam 7, one right and one wrong.
        for ((number, correct) in listOf(1 to true, 2 to false)) {
            db.insert(AnswerModel().apply {
                mExamId = 7; mQuestionNo = number; mCorrect = correct; mAnswerDate = Date()
            })
        }
        // Sends the exam history and stores the score the server returns.
        SyncExamAnswerTask(false, Examination(context, db).examHistory).run(context)

        assertEquals(2, server.examAnswers(tablet).size)
        val score = db.selectOne(ExamAnswerModel(), "ExamId = ?", "7")
        // One correct answer of two gives 50.
        assertEquals(50, score.mScore)
    }

    @Test
    fun handwritingIsUploadedAndMarkedSent() {
        activated()
        val db = MyDatabaseManager(context)
        db.insert(HandWritePathModel().apply {
            // Status 1 marks the stroke as waiting to be uploaded.
            mCode = "c1"; mPage = 3; mPathInfo = "M0,0L10,10"; mPathInfoVer = 1; mColor = 1; mStrokeWidth = 2f; mStatus = 1
        })

        assertEquals(ListenableWorker.Result.success(), run({ HandWritePathWorker(context, it) }))

        assertEquals(listOf("M0,0L10,10"), server.handWritePaths(tablet).map { it["pathInfo"].asString })
        // After the upload no row keeps a status of 1 or more.
        assertEquals(0, db.count(HandWritePathModel(), "Status >= 1"))
    }

    @Test
    fun aRetriedFirstDownloadDoesNotStoreStrokesTwice() {
        activated()
        val db = MyDatabaseManager(context)
        for (path in listOf("M0,0L10,10", "M5,5L20,20")) {
            db.insert(HandWritePathModel().apply {
                mCode = "c1"; mPage = 3; mPathInfo = path; mPathInfoVer = 1; mColor = 1; mStrokeWidth = 2f; mStatus = 1
            })
        }
        // The first run uploads both strokes.
        assertEquals(ListenableWorker.Result.success(), run({ HandWritePathWorker(context, it) }))
        // What a first download that stopped after storing one stroke leaves.
        db.delete(HandWritePathModel(), "PathInfo = ?", "M5,5L20,20")
        // Clearing INITIAL_SYNCED makes the next run do the first download again, over a table
        // already holding one of the two strokes.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("HandWritePathWorker.INITIAL_SYNCED", false).apply()

        assertEquals(ListenableWorker.Result.success(), run({ HandWritePathWorker(context, it) }))

        // Neither side gains a third stroke: the server keeps 2, and locally the deleted stroke
        // returns while the kept one is not stored twice.
        assertEquals(2, server.handWritePaths(tablet).size)
        assertEquals(2, db.count(HandWritePathModel(), null))
    }

    @Test
    fun backupIsUploadedAndDownloadedAgain() {
        activated()
        val target = FileBackup.Target.AutoCompleteWord
        target.getLocalFile(context).writeText("ことば")

        // With KEY_TARGET the worker uploads that target's local file; the run below without input
        // downloads into the target's server file.
        val upload = Data.Builder().putString("KEY_TARGET", target.key).build()
        assertEquals(ListenableWorker.Result.success(), run({ FileBackup.FileBackupWorker(context, it) }, upload))
        assertEquals("ことば", String(server.backup(tablet, target.key)))

        assertEquals(ListenableWorker.Result.success(), run({ FileBackup.FileBackupWorker(context, it) }))
        // ktor's file channel finishes writing on its own coroutine, just after the download.
        val downloaded = target.getServerFile(context)
        // Waits at most 50 × 20 ms = 1 s for the file to have content.
        repeat(50) { if (downloaded.length() == 0L) Thread.sleep(20) }
        assertEquals("ことば", downloaded.readText())
    }

    @Test
    fun aDownloadRequestDoesNotCancelAPendingUpload() {
        // Starting the provider initializes WorkManager so requestUpload and requestDownload can
        // enqueue work.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        activated()
        val target = FileBackup.Target.AutoCompleteWord
        target.getServerFile(context).writeText("ことば")

        // requestUpload returns the enqueued work's id, nullable, hence the !!.
        val upload = FileBackup.requestUpload(context, target)!!
        FileBackup.requestDownload(context)

        // The upload is still enqueued after the download request.
        assertEquals(WorkInfo.State.ENQUEUED, WorkManager.getInstance(context).getWorkInfoById(upload).get()?.state)
    }

    @Test
    fun errorReportsReachTheServer() {
        // report returns true once the report has been sent.
        assertTrue(ErrorReporter().report(context, listOf(ErrorReport("HomeApCrash", "stack"))))
        // single fails unless the server got exactly one report.
        assertEquals("HomeApCrash", server.errorReports().single()["title"].asString)
    }

    @Test
    fun licenceFirstStartAndPurchaseStayRefused() = runBlocking {
        // The server refuses the licence request, and the online initial password check answers
        // with the password error.
        assertTrue(LicenseApi.request(context, 1, 0).isFailure)
        assertEquals(
            R.string.initial_setup_error_password,
            InitialPasswordCheckerImpl().checkOnline(context, "123456", "password", "A")
        )
        assertNotEquals(0, InitialPasswordCheckerImpl().check("password"))

        // Content c1 is listed unpaid until the server marks it paid for tablet "A".
        assertFalse(PurchasingProcess.requestPurchaseContentsList(context).single().purchased)
        server.markPaid(tablet, "c1")
        assertTrue(PurchasingProcess.requestPurchaseContentsList(context).single().purchased)
    }
}
