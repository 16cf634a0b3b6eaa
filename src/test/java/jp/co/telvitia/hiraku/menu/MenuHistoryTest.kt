/*
 * Exercises the category group dialog, the stamp card dialog and the history screens of
 * MainActivity under Robolectric in a landscape mdpi configuration. Each test first writes
 * database rows and SD card or files-directory contents through the helpers here. It then opens a
 * screen from the top menu with a navigation direction through openFromTopMenu, shown and tap from
 * MenuTestBase. Because the screens load asynchronously, it polls their bindings with waitFor
 * until the expected state appears, and only then asserts on views. putCategory and putWatch build
 * contents and watch history. rows lays out a RecyclerView and collects its row bindings.
 * shownDialog finds a child dialog fragment whose view exists.
 */
package jp.co.telvitia.hiraku.menu

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import jp.co.telvitia.SubetewoHiraku.FileUtil
import jp.co.telvitia.SubetewoHiraku.MainActivity
import jp.co.telvitia.SubetewoHiraku.database.AchievementModel
import jp.co.telvitia.SubetewoHiraku.database.CategoryModel
import jp.co.telvitia.SubetewoHiraku.database.ContentModel
import jp.co.telvitia.SubetewoHiraku.database.HistoryModel
import jp.co.telvitia.SubetewoHiraku.database.HistorySummaryModel
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager
import jp.co.telvitia.SubetewoHiraku.database.PointModel
import jp.co.telvitia.SubetewoHiraku.database.PointSummaryModel
import jp.co.telvitia.SubetewoHiraku.database.RewardCouponModel
import jp.co.telvitia.SubetewoHiraku.database.TrophyModel
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.hiraku.common.MessageDialogFragment
import jp.co.telvitia.hiraku.databinding.FragmentCategoryDialogBinding
import jp.co.telvitia.hiraku.databinding.FragmentCategoryMenuBinding
import jp.co.telvitia.hiraku.databinding.FragmentContentMenuBinding
import jp.co.telvitia.hiraku.databinding.FragmentHistoryAchievementDialogBinding
import jp.co.telvitia.hiraku.databinding.FragmentHistoryCountBinding
import jp.co.telvitia.hiraku.databinding.FragmentHistoryCouponDescriptionDialogBinding
import jp.co.telvitia.hiraku.databinding.FragmentHistoryDetailBinding
import jp.co.telvitia.hiraku.databinding.FragmentHistoryPointDialogBinding
import jp.co.telvitia.hiraku.databinding.FragmentHistorySummaryBinding
import jp.co.telvitia.hiraku.databinding.FragmentHistoryTrophyDialogBinding
import jp.co.telvitia.hiraku.databinding.FragmentMessageDialogBinding
import jp.co.telvitia.hiraku.databinding.FragmentStampCardBinding
import jp.co.telvitia.hiraku.databinding.FragmentStampDialogBinding
import jp.co.telvitia.hiraku.databinding.IncludeMenuHeaderBinding
import jp.co.telvitia.hiraku.databinding.ItemHistoryCountCategoryBinding
import jp.co.telvitia.hiraku.databinding.ItemHistoryCountContentBinding
import jp.co.telvitia.hiraku.databinding.ItemHistoryDetailBinding
import jp.co.telvitia.hiraku.menu.state.CategoryItemType
import jp.co.telvitia.hiraku.menu.view.CategoryDialogFragment
import jp.co.telvitia.hiraku.menu.view.ContentMenuFragment
import jp.co.telvitia.hiraku.menu.view.HistoryAchievementDialogFragment
import jp.co.telvitia.hiraku.menu.view.HistoryCountFragment
import jp.co.telvitia.hiraku.menu.view.HistoryCountView
import jp.co.telvitia.hiraku.menu.view.HistoryCouponView
import jp.co.telvitia.hiraku.menu.view.HistoryCouponDescriptionDialogFragment
import jp.co.telvitia.hiraku.menu.view.HistoryDetailFragment
import jp.co.telvitia.hiraku.menu.view.HistoryPointDialogFragment
import jp.co.telvitia.hiraku.menu.view.HistoryPointListAdapter
import jp.co.telvitia.hiraku.menu.view.HistorySummaryFragment
import jp.co.telvitia.hiraku.menu.view.HistoryTrophyDialogFragment
import jp.co.telvitia.hiraku.menu.view.StampCardFragment
import jp.co.telvitia.hiraku.menu.view.StampDialogFragment
import jp.co.telvitia.hiraku.menu.view.TopMenuFragmentDirections
import jp.co.telvitia.hiraku.menu.vm.HistoryCountViewModel
import jp.co.telvitia.hiraku.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.util.Date

/** The category group dialog, the stamp card and the history screens, each on data the test puts in place. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class MenuHistoryTest : MenuTestBase() {
    /**
     * Lazy, so the database is opened on app only when a test first touches it.
     */
    private val db by lazy { MyDatabaseManager(app) }

    /** A category [code] holding a content per name, each with its file on the SD card. */
    private fun putCategory(code: String, name: String, group: String?, type: String, vararg contents: String) {
        // The !! fails the test at once if there is no SD card path; mkdirs creates the directory
        // on first use.
        val sdCard = FileUtil.getSdCardPath(app)!!.apply { mkdirs() }
        db.insert(CategoryModel().apply {
            // mSort is the character code of the code's last character, so tst1, tst2 and tst3
            // sort in that order. mName has a Lv1 prefix, while the assertions expect the plain
            // short name.
            mCode = code; mName = "Lv1 $name"; mShortName = name; mSort = code.last().code; mCategoryGroup = group
        })
        contents.forEachIndexed { j, title ->
            val contentCode = "$code-${j + 1}"
            // Content codes are the category code plus a one-based index, e.g. tst4-1 and tst4-2.
            // mSort keeps the zero-based order, and mOpenCode equals the code, which is what
            // putWatch and the summary rows refer to.
            db.insert(ContentModel().apply {
                mCode = contentCode; mName = title; mCategoryCode = code; mType = type
                mSort = j; mFileName = "$contentCode.dat"; mSwitchCode = ""; mOpenCode = contentCode
            })
            // A one-byte file under the content's file name, so each content has a file present.
            File(sdCard, "$contentCode.dat").writeBytes(byteArrayOf(1))
        }
    }

    /** A watch of [openCode] from [minutesAgo] for [seconds]: a resume and a suspend row in History. */
    private fun putWatch(openCode: String, minutesAgo: Int, seconds: Int) {
        // For example, minutesAgo 30 puts the start 1,800,000 ms before now.
        val start = System.currentTimeMillis() - minutesAgo * 60_000L
        // Two History rows per watch: resumed at the start and suspended seconds later, e.g. 60
        // seconds puts the suspend 60,000 ms after the start.
        for ((event, time) in listOf("resumed" to start, "suspended" to start + seconds * 1000L)) {
            db.insert(HistoryModel().apply {
                mCode = openCode; mVersion = "1"; mDate = Date(time); mEvent = "http://adlnet.gov/expapi/verbs/$event"
                // The position is the watched length in milliseconds; the total length is fixed at
                // 600,000 ms for every content.
                mPosition = seconds * 1000; mTotal = 600_000
            })
        }
    }

    /** The bindings of the rows [list] shows laid out on the screen, once they are as [done] wants them. */
    private fun <T : ViewDataBinding> rows(list: RecyclerView, done: (List<T>) -> Boolean): List<T> {
        // Holds the last rows the polled block saw. waitFor repeats the layout and rebinding until
        // done accepts them, and assertTrue fails the test if it never does.
        lateinit var rows: List<T>
        assertTrue(waitFor {
            layOut(list)
            // The !! is there because every laid-out child of these lists is expected to be a
            // data-bound row.
            rows = (0 until list.childCount).map { DataBindingUtil.getBinding<T>(list.getChildAt(it))!! }
            done(rows)
        })
        return rows
    }

    /** Opens the history summary from the top menu, then taps [button] of it to go on. */
    private fun openFromSummary(button: (FragmentHistorySummaryBinding) -> View): MainActivity {
        // The summary is opened first because these screens are reached through its buttons.
        val activity = openFromTopMenu(TopMenuFragmentDirections.actionTopMenuFragmentToHistorySummaryFragment())
        tap(button(DataBindingUtil.getBinding(activity.shown()!!.requireView())!!))
        return activity
    }

    /**
     * A fragment counts as shown only when its view exists, so a dialog without a view, whether
     * not yet created or already gone, is skipped.
     */
    private inline fun <reified T : Fragment> Fragment.shownDialog(): T? =
        childFragmentManager.fragments.firstOrNull { it is T && it.view != null } as T?

    @Test
    fun theGroupDialogListsItsCategoriesAndOpensOne() {
        // tst1 and tst2 share group grp, and tst3 has no group, so the grid holds one group tile
        // and one category tile.
        putCategory("tst1", "えほん", "grp", "application/pdf", "えほん1")
        putCategory("tst2", "ずかん", "grp", "application/pdf", "ずかん1", "ずかん2")
        putCategory("tst3", "うた", null, "application/pdf", "うた1")
        val activity = openFromTopMenu(
            TopMenuFragmentDirections.actionTopMenuFragmentToCategoryMenuFragment("tst%", false, true)
        )
        val grid = activity.shown()!!
        val binding = DataBindingUtil.getBinding<FragmentCategoryMenuBinding>(grid.requireView())!!
        assertTrue(waitFor { binding.state?.loading == false })
        assertEquals(listOf(CategoryItemType.GROUP, CategoryItemType.CATEGORY), binding.state!!.gridItems.map { it.type })

        // The first tile is the group; tapping it opens CategoryDialogFragment as a child of the
        // grid fragment.
        tap(binding.gridButton1)
        assertTrue(waitFor { grid.shownDialog<CategoryDialogFragment>() != null })
        val dialog = DataBindingUtil.getBinding<FragmentCategoryDialogBinding>(
            grid.shownDialog<CategoryDialogFragment>()!!.requireView())!!
        assertEquals(listOf("えほん", "ずかん"), dialog.state!!.dialogItems.map { it.displayName })
        // With two categories the dialog fills its first two buttons; the third stays INVISIBLE
        // rather than GONE.
        assertEquals(View.VISIBLE, dialog.gridButton2.visibility)
        assertEquals(View.INVISIBLE, dialog.gridButton3.visibility)

        // gridButton2 is ずかん; choosing it navigates to that category's content list and closes the
        // dialog.
        tap(dialog.gridButton2)
        assertTrue(waitFor { activity.shown() is ContentMenuFragment })
        assertTrue(waitFor { grid.shownDialog<CategoryDialogFragment>() == null })
        val list = DataBindingUtil.getBinding<FragmentContentMenuBinding>(activity.shown()!!.requireView())!!
        // Rows with an empty code are not contents, so they are filtered out before counting and
        // naming.
        assertTrue(waitFor { list.state?.listItems?.count { it.code.isNotEmpty() } == 2 })
        assertEquals(listOf("ずかん1", "ずかん2"), list.state!!.listItems.filter { it.code.isNotEmpty() }.map { it.displayName })
    }

    @Test
    fun theStampCardStampsTheCompletedContentsCardByCard() {
        putCategory("tst1", "えほん", null, "application/pdf", "えほん1", "えほん2")
        // Eleven stamps, two cards; the first, third and eleventh contents were watched to the end.
        for (i in listOf(1, 3, 11)) {
            // A complete count of 1 marks the code completed. Codes tst1-3 and tst1-11 have no
            // content row, yet they are still stamped below.
            db.insert(HistorySummaryModel().apply { mCode = "tst1-$i"; mVersion = "1"; mCompleteCount = 1 })
        }
        // A 40 by 40 PNG is written under both names that info.json uses, the header and the stamp
        // image.
        val stampDir = File(FileUtil.getSdCardPath(app), "stamp/tst1").apply { mkdirs() }
        for (name in listOf("header.png", "stamp.png")) {
            File(stampDir, name).outputStream().use {
                Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
            }
        }
        // Eleven items, one per code from tst1-1 to tst1-11, each labelled すたんぷN and using
        // stamp.png.
        val items = (1..11).joinToString(",") { """{"text": "すたんぷ$it", "contentCode": "tst1-$it", "stamp": "stamp.png"}""" }
        File(stampDir, "info.json").writeText("""{"categoryCode": "tst1", "header": "header.png",
            "colors": {"background": "#ffffff", "onBackground": "#000000", "frame": "#ffcc00", "onFrame": "#333333"},
            "items": [$items]}""")
        val activity = openFromTopMenu(TopMenuFragmentDirections.actionTopMenuFragmentToContentMenuFragment("tst1"))
        val list = activity.shown()!!
        // The header's second button reads the stamp card's title once the card is found.
        val binding = DataBindingUtil.getBinding<FragmentContentMenuBinding>(list.requireView())!!
        val stampButton = (binding.unnamed("menuHeader") as IncludeMenuHeaderBinding).secondaryActionButton
        assertTrue(waitFor { stampButton.visibility == View.VISIBLE })
        assertEquals(app.getString(R.string.stamp_card_title), stampButton.text.toString())

        tap(stampButton)
        assertTrue(waitFor { list.shownDialog<StampDialogFragment>() != null })
        val dialog = list.shownDialog<StampDialogFragment>()!!
        val dialogBinding = DataBindingUtil.getBinding<FragmentStampDialogBinding>(dialog.requireView())!!
        // Polls the nav host inside the dialog until it shows a StampCardFragment on the given
        // page with the given number of non-null stamp images. Each missing piece returns false,
        // so the poll keeps going.
        fun card(page: Int, stamped: Int): FragmentStampCardBinding {
            lateinit var card: FragmentStampCardBinding
            assertTrue(waitFor {
                val shown = dialog.childFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
                    .childFragmentManager.primaryNavigationFragment as? StampCardFragment ?: return@waitFor false
                card = DataBindingUtil.getBinding(shown.view ?: return@waitFor false) ?: return@waitFor false
                card.page == page && card.state?.stampImages?.count { it != null } == stamped
            })
            // Lets pending work on the main looper finish before the card's views are read.
            shadowOf(Looper.getMainLooper()).idle()
            return card
        }
        // A stamp view counts as stamped when its BitmapDrawable holds a bitmap.
        fun FragmentStampCardBinding.stamped() =
            listOf(stamp1, stamp2, stamp3).map { (it.drawable as BitmapDrawable).bitmap != null }

        // Page 0 holds items 1 to 10. Its two loaded stamps are codes 1 and 3, so stamp1 and
        // stamp3 are set, and only the next button shows.
        var card = card(0, 2)
        assertEquals(listOf("すたんぷ1", "すたんぷ2", "すたんぷ10"), listOf(card.frame1, card.frame2, card.frame10).map { it.text.toString() })
        assertEquals(listOf(true, false, true), card.stamped())
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(dialogBinding.prevButton, dialogBinding.nextButton).map { it.visibility })

        // The second page holds only item 11, so its second frame is INVISIBLE, and now only the
        // previous button shows.
        tap(dialogBinding.nextButton)
        card = card(1, 3)
        assertEquals("すたんぷ11", card.frame1.text.toString())
        // Unused frames on the last card are INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, card.frame2.visibility)
        assertEquals(listOf(true, false, false), card.stamped())
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(dialogBinding.prevButton, dialogBinding.nextButton).map { it.visibility })
    }

    @Test
    fun theHistorySummaryShowsPointsCouponsTrophiesAndAchievements() {
        // All dates in this test are measured from one reading of the clock.
        val now = System.currentTimeMillis()
        // One day in milliseconds, 86,400,000.
        val day = 24 * 60 * 60 * 1000L
        // The summaries hold 30 view points and 4 karuta points, so the total shown is 34.
        db.insert(PointSummaryModel().apply { mType = "view"; mPoint = 30; mSort = 100 })
        db.insert(PointSummaryModel().apply { mType = "karuta"; mPoint = 4; mSort = 200 })
        for ((type, point) in listOf("view" to 10, "view" to 20, "karuta" to 4)) {
            // Three point rows dated one day back, one per point earned, fill the point history
            // list.
            db.insert(PointModel().apply { mType = type; mPoint = point; mTime = Date(now - day); mAppVersion = "1" })
        }
        // Six coupons, three for each of two expiry dates.
        for ((code, days) in (1..6).map { "c$it" to if (it <= 3) 10 else 40 }) {
            // c1 to c3 expire in 10 days and c4 to c6 in 40 days, which gives two expiry dates in
            // the description dialog.
            db.insert(RewardCouponModel().apply { mCode = code; mType = "reward"; mNotified = true; mExpirationDate = Date(now + days * day) })
        }
        // Trophy images go under the app's files directory, not the SD card path.
        val trophyDir = File(app.filesDir, "trophy").apply { mkdirs() }
        for (id in 1..2) {
            db.insert(TrophyModel().apply {
                mId = id; mSort = id; mCategoryName = "A"; mCaption = "トロフィー$id"; mDescription = "せつめい$id"
                // Both trophies are within their pick-up date, a day ahead, and the summary waits
                // until both are listed.
                mImageName = "t$id.png"; mPickUpUntil = Date(now + day)
            })
            File(trophyDir, "t$id.png").outputStream().use {
                Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
            }
        }
        for (i in 1..2) {
            // Dates ten minutes back, plus i ms, order じっせき1 before じっせき2; the <br> in each
            // message is expected to show as a line break.
            db.insert(AchievementModel().apply { mCode = "a$i"; mName = "じっせき$i"; mMessage = "よくできました<br>$i"; mDate = Date(now - 10 * 60_000L + i) })
        }
        // tst4-1 was watched 30 minutes ago and tst4-2 20 minutes ago, each for a minute, so the
        // recent list puts どうが2 first.
        putCategory("tst4", "どうが", null, "video/mp4", "どうが1", "どうが2")
        putWatch("tst4-1", 30, 60)
        putWatch("tst4-2", 20, 60)

        val activity = openFromTopMenu(TopMenuFragmentDirections.actionTopMenuFragmentToHistorySummaryFragment())
        val summary = activity.shown()!!
        assertTrue(summary is HistorySummaryFragment)
        val binding = DataBindingUtil.getBinding<FragmentHistorySummaryBinding>(summary.requireView())!!

        // New achievements are shown one after the other as each dialog closes.
        for (i in 1..2) {
            // Each achievement dialog is matched by its name text; closing one lets the next
            // appear.
            assertTrue(waitFor { summary.shownDialog<HistoryAchievementDialogFragment>()?.let {
                DataBindingUtil.getBinding<FragmentHistoryAchievementDialogBinding>(it.requireView())!!.name.text.toString() == "じっせき$i"
            } == true })
            val achievement = DataBindingUtil.getBinding<FragmentHistoryAchievementDialogBinding>(
                summary.shownDialog<HistoryAchievementDialogFragment>()!!.requireView())!!
            assertEquals("よくできました\n$i", achievement.message.text.toString())
            tap(achievement.closeButton)
        }
        // After the second close no achievement dialog remains.
        assertTrue(waitFor { summary.shownDialog<HistoryAchievementDialogFragment>() == null })

        assertTrue(waitFor { binding.state?.pickUpTrophies?.size == 2 })
        // 30 plus 4 from the two point summaries.
        assertEquals("34", binding.totalPointValue.text.toString())
        // Each recent name reads as the category's short name, then the content name.
        assertEquals(listOf("どうが どうが2", "どうが どうが1"), listOf(binding.recentContentName1, binding.recentContentName2).map { it.text.toString() })
        // Six coupons or more are counted under the first coupon rather than drawn one by one.
        val manyCoupons = binding.unnamed("manyCouponView") as TextView
        assertEquals(app.getString(R.string.history_summary_coupon_many, 6), manyCoupons.text.toString())
        // With the count text shown, only the first coupon view stays visible.
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(binding.coupon1, binding.coupon2).map { it.visibility })

        // Points: the breakdown by kind and every point earned, newest first.
        tap(binding.openPointHistoryButton)
        assertTrue(waitFor { summary.shownDialog<HistoryPointDialogFragment>() != null })
        val points = DataBindingUtil.getBinding<FragmentHistoryPointDialogBinding>(summary.shownDialog<HistoryPointDialogFragment>()!!.requireView())!!
        // The breakdown has two kinds, view and karuta.
        assertTrue(waitFor { points.pointBreakdown.adapter!!.itemCount == 2 })
        val history = points.pointHistory.adapter as HistoryPointListAdapter
        assertTrue(waitFor { history.itemCount == 3 })
        // All three rows share one time, and the expected order 4, 20, 10 is the reverse of the
        // insertion order.
        assertEquals(listOf(4, 20, 10), history.snapshot().items.map { it.point })
        // The first row is the karuta point, labelled with that kind's string.
        assertEquals(app.getString(R.string.point_label_karuta), history.snapshot().items.first().label)
        tap(points.closeButton)

        // Coupons: one row per expiry date.
        tap(binding.openCouponDescriptionButton)
        assertTrue(waitFor { summary.shownDialog<HistoryCouponDescriptionDialogFragment>() != null })
        val coupons = DataBindingUtil.getBinding<FragmentHistoryCouponDescriptionDialogBinding>(
            summary.shownDialog<HistoryCouponDescriptionDialogFragment>()!!.requireView())!!
        // One row for each of the two expiry dates, 10 and 40 days ahead.
        assertTrue(waitFor { coupons.expirationList.adapter!!.itemCount == 2 })
        tap(coupons.closeButton)

        // The second trophy being featured.
        tap(binding.trophy2)
        assertTrue(waitFor { summary.shownDialog<HistoryTrophyDialogFragment>() != null })
        val trophy = DataBindingUtil.getBinding<FragmentHistoryTrophyDialogBinding>(summary.shownDialog<HistoryTrophyDialogFragment>()!!.requireView())!!
        assertEquals("トロフィー2", trophy.title.text.toString())
        assertEquals("せつめい2", trophy.description.text.toString())
    }

    @Test
    fun historyCountsShowEachCategorysContentsAndTheLastOneWatched() {
        // tst5 contents get no history at all, so choosing that category later shows the empty
        // texts.
        putCategory("tst4", "どうが", null, "video/mp4", "どうが1", "どうが2")
        putCategory("tst5", "うた", null, "video/mp4", "うた1", "うた2")
        val hourAgo = Date(System.currentTimeMillis() - 60 * 60_000L)
        // tst4-1 has been completed twice.
        db.insert(HistorySummaryModel().apply { mCode = "tst4-1"; mVersion = "1"; mCompleteCount = 2; mTotalAccess = 100; mLastAccess = hourAgo })
        // tst4-2 is half watched, which the rate text shows as 50.
        db.insert(HistorySummaryModel().apply { mCode = "tst4-2"; mVersion = "1"; mAccessRate = 0.5; mTotalAccess = 50; mLastAccess = hourAgo })
        // The only History rows belong to tst4-2, so it is the last content watched.
        putWatch("tst4-2", 60, 60)

        val activity = openFromSummary { it.toCountButton }
        assertTrue(waitFor { activity.shown() is HistoryCountFragment })
        val binding = DataBindingUtil.getBinding<FragmentHistoryCountBinding>(activity.shown()!!.requireView())!!
        // The content list and the last-content lookup load separately, so both flags must clear.
        assertTrue(waitFor { binding.state?.loading == false && binding.state?.lastContentLoading == false })
        val categories = rows<ItemHistoryCountCategoryBinding>(binding.categoryList) { it.size == 2 }
        // Categories are listed by their sort value, tst4 before tst5.
        assertEquals(listOf("どうが", "うた"), categories.map { it.displayName.text.toString() })
        // The first category is chosen: what each content was watched, and the content watched last.
        assertEquals(listOf(app.getString(R.string.history_count_rate_complete, 2), app.getString(R.string.history_count_rate_progress, 50)),
            rows<ItemHistoryCountContentBinding>(binding.contentList) { it.size == 2 }.map { it.rateText.text.toString() })
        // tst4-2 is shown as the last content, and it can be played again.
        assertEquals("どうが2", binding.lastContentName.text.toString())
        assertEquals(View.VISIBLE, binding.playButton.visibility)

        // Choosing うた swaps the content list. The wait covers both its codes and the reload of the
        // last content.
        tap(categories[1].root)
        assertTrue(waitFor { binding.state?.displayContents?.map { it.code } == listOf("tst5-1", "tst5-2") && binding.state?.lastContentLoading == false })
        shadowOf(Looper.getMainLooper()).idle()
        // Neither tst5 content has a summary row, so each shows the no-access text. There is no
        // last content, and the play button is GONE.
        assertEquals(List(2) { app.getString(R.string.history_count_last_access_none) },
            rows<ItemHistoryCountContentBinding>(binding.contentList) { it.firstOrNull()?.item?.code == "tst5-1" }
                .map { it.lastAccess.text.toString() })
        assertEquals(app.getString(R.string.history_count_last_content_none), binding.lastContentName.text.toString())
        assertEquals(View.GONE, binding.playButton.visibility)
    }

    @Test
    fun theCountRowsStillAlternateAfterARowAboveThemIsGone() {
        putCategory("tst4", "どうが", null, "video/mp4", "どうが1", "どうが2", "どうが3")
        val activity = openFromSummary { it.toCountButton }
        assertTrue(waitFor { activity.shown() is HistoryCountFragment })
        val fragment = activity.shown()!!
        val binding = DataBindingUtil.getBinding<FragmentHistoryCountBinding>(fragment.requireView())!!
        // Rows alternate by position: even is true, false, true for three rows.
        assertEquals(listOf(true, false, true),
            rows<ItemHistoryCountContentBinding>(binding.contentList) { it.size == 3 }.map { it.even })

        // The screen loads again, as on its next resume, without the first content.
        db.delete(ContentModel(), "Code = ?", "tst4-1")
        // load() reruns the query. The two remaining rows start again from true, so even follows
        // each row's place in the new list, not the content's old place.
        ViewModelProvider(fragment)[HistoryCountViewModel::class.java].load()
        assertEquals(listOf(true, false),
            rows<ItemHistoryCountContentBinding>(binding.contentList) { it.size == 2 && it[0].item?.code == "tst4-2" }
                .map { it.even })
    }

    @Test
    fun theStarAndCouponViewsLabelTheLargeStarAndRedrawEachChange() {
        // Measures and lays the view out at exactly 400 by 48 pixels, as a parent would.
        fun View.laidOut() = apply {
            measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(48, View.MeasureSpec.EXACTLY))
            layout(0, 0, 400, 48)
        }
        // At mdpi the default 16dp row is 16 pixels: the "100" sits inside the 32-pixel large star.
        val stars = HistoryCountView(app).apply { count = 100 }.laidOut()
        val canvas = Canvas(Bitmap.createBitmap(400, 48, Bitmap.Config.ARGB_8888))
        stars.draw(canvas)
        // Event 0 is the first text drawn on the canvas, the count label inside the large star.
        val label = shadowOf(canvas).getDrawnTextEvent(0)
        assertEquals("100", label.text)
        assertEquals(8f, label.paint.textSize)
        assertEquals(20f, label.y)

        // A new value that keeps the view's size is drawn again.
        val changes = listOf<Pair<View, View.() -> Unit>>(
            stars to { (this as HistoryCountView).count = 101 },
            HistoryCouponView(app).laidOut() to { (this as HistoryCouponView).expiring = true },
            HistoryCouponView(app).laidOut() to { (this as HistoryCouponView).paid = false })
        // Invalidation is cleared before each change and checked after laying out again, so only
        // the change itself can have caused the redraw. The stars entry reuses the drawn view,
        // moving its count from 100 to 101.
        for ((view, change) in changes) {
            shadowOf(view).clearWasInvalidated()
            view.change()
            view.laidOut()
            assertTrue(shadowOf(view).wasInvalidated())
        }
    }

    @Test
    fun historyDetailListsTheDaysWatchesAndPaysForOneWatchedWithOthers() {
        // Two contents of one video category, one watch each within the last day.
        putCategory("tst4", "どうが", null, "video/mp4", "どうが1", "どうが2")
        // tst4-1: 11 minutes watched, starting two hours ago.
        putWatch("tst4-1", 120, 11 * 60)
        putWatch("tst4-2", 60, 5 * 60)
        // Too long ago for the day's list.
        putWatch("tst4-2", 25 * 60, 5 * 60)

        val activity = openFromSummary { it.openHistoryDetailButton }
        assertTrue(waitFor { activity.shown() is HistoryDetailFragment })
        val detail = activity.shown()!!
        val binding = DataBindingUtil.getBinding<FragmentHistoryDetailBinding>(detail.requireView())!!
        // The watch 25 hours back falls outside the day, leaving two rows.
        assertTrue(waitFor { binding.state?.list?.size == 2 })
        shadowOf(Looper.getMainLooper()).idle()
        var items = rows<ItemHistoryDetailBinding>(binding.list) { it.size == 2 }
        // Newest first: どうが2 from an hour ago above どうが1 from two hours ago.
        assertEquals(listOf("どうが どうが2", "どうが どうが1"), items.map { it.displayName.text.toString() })

        // Eleven minutes watched together earn a point.
        tap(items[1].withOthersButton)
        // Marking the 11-minute watch of tst4-1 as watched with others brings up a dialog
        // announcing 1 point.
        assertTrue(waitFor { detail.shownDialog<MessageDialogFragment>() != null })
        val message = DataBindingUtil.getBinding<FragmentMessageDialogBinding>(detail.shownDialog<MessageDialogFragment>()!!.requireView())!!
        assertEquals(app.getString(R.string.history_detail_get_point, 1), message.message.text.toString())
        // Rows are read again until the second row shows its mark. That row's button is then
        // INVISIBLE, while the first row keeps its button.
        items = rows(binding.list) { it[1].withOthersMark.visibility == View.VISIBLE }
        assertEquals(listOf(View.VISIBLE, View.INVISIBLE), listOf(items[0].withOthersButton, items[1].withOthersButton).map { it.visibility })
        assertEquals(View.VISIBLE, items[1].withOthersMark.visibility)
        // The point goes to a with_others point summary, and the History rows of tst4-1 are
        // flagged as watched with others.
        assertEquals(1, db.selectOne(PointSummaryModel(), "Type = ?", "with_others")!!.mPoint)
        assertTrue(db.select(HistoryModel(), "Code = ?", "tst4-1").any { it.mWatchWithOthers })
    }
}
