/*
 * Robolectric tests go from the top menu to its other screens and dialogs: the oshogyo carousel,
 * the otsutome playlists, advanced and contents settings, shared message dialogs, notices, the QR
 * code and the hidden supporter unlock. Each test first writes the database rows, files or
 * preferences it needs. It then opens a screen with openTopMenu or openFromTopMenu and waits on
 * the binding's state with waitFor. Last, it taps views and checks the resulting state, the
 * dialogs shown, or the intent nextStarted returns. answerOk and openContentsSettings gather steps
 * that several tests repeat, and both expect the screen they act on to be already shown.
 */
package jp.co.telvitia.hiraku.menu

import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import androidx.core.content.edit
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import jp.co.telvitia.SubetewoHiraku.FileUtil
import jp.co.telvitia.SubetewoHiraku.Utility
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager
import jp.co.telvitia.SubetewoHiraku.database.NoticeModel
import jp.co.telvitia.SubetewoHiraku.database.PdfCategoryFileModel
import jp.co.telvitia.SubetewoHiraku.database.PdfCategoryModel
import jp.co.telvitia.SubetewoHiraku.database.PdfFileModel
import jp.co.telvitia.SubetewoHiraku.database.SwitchCodeModel
import jp.co.telvitia.SubetewoHiraku.playlist.PlayList
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.hiraku.common.MessageDialogFragment
import jp.co.telvitia.hiraku.common.MessageDialogViewModel
import jp.co.telvitia.hiraku.contents.ContentsSettingsUtil
import jp.co.telvitia.hiraku.contents.SettingCode
import jp.co.telvitia.hiraku.databinding.FragmentContentsSettingsBinding
import jp.co.telvitia.hiraku.databinding.FragmentMessageDialogBinding
import jp.co.telvitia.hiraku.databinding.FragmentAdvancedSettingsBinding
import jp.co.telvitia.hiraku.databinding.FragmentOshogyoDialogBinding
import jp.co.telvitia.hiraku.databinding.FragmentOshogyoMenuBinding
import jp.co.telvitia.hiraku.databinding.FragmentOtsutomeDialogBinding
import jp.co.telvitia.hiraku.databinding.FragmentOtsutomeMenuBinding
import jp.co.telvitia.hiraku.databinding.FragmentSupporterSettingsBinding
import jp.co.telvitia.hiraku.databinding.FragmentTopMenuBinding
import jp.co.telvitia.hiraku.databinding.FragmentTopMenuNoticeDialogBinding
import jp.co.telvitia.hiraku.databinding.FragmentTopMenuQrDialogBinding
import jp.co.telvitia.hiraku.databinding.FragmentTopMenuSupporterDialogBinding
import jp.co.telvitia.hiraku.databinding.FragmentUserSettingsBinding
import jp.co.telvitia.hiraku.databinding.ItemOshogyoTagBinding
import jp.co.telvitia.hiraku.databinding.ItemTopMenuNoticeBinding
import jp.co.telvitia.hiraku.menu.view.AdvancedSettingsFragment
import jp.co.telvitia.hiraku.menu.view.ContentsSettingsFragment
import jp.co.telvitia.hiraku.menu.view.OshogyoDialogFragment
import jp.co.telvitia.hiraku.menu.view.OshogyoMenuFragment
import jp.co.telvitia.hiraku.menu.view.OtsutomeDialogFragment
import jp.co.telvitia.hiraku.menu.view.OtsutomeMenuFragment
import jp.co.telvitia.hiraku.menu.view.SupporterSettingsFragment
import jp.co.telvitia.hiraku.menu.view.TopMenuFragmentDirections
import jp.co.telvitia.hiraku.menu.view.TopMenuNoticeDialogFragment
import jp.co.telvitia.hiraku.menu.view.TopMenuQrDialogFragment
import jp.co.telvitia.hiraku.menu.view.TopMenuSupporterDialogFragment
import jp.co.telvitia.hiraku.menu.view.UserSettingsFragment
import jp.co.telvitia.hiraku.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowWebView
import java.io.File

/** The other screens and dialogs the top menu opens, each doing its job on data the test puts in place. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class MenuOtherJobsTest : MenuTestBase() {
    /** Taps OK on the message dialog [host] shows, after checking its message. */
    private fun answerOk(host: Fragment, message: Int) {
        // The dialog has to be open already, because its view is read at once.
        val dialog = host.dialog<MessageDialogFragment>()
        val binding = DataBindingUtil.getBinding<FragmentMessageDialogBinding>(dialog.requireView())!!
        // The text is compared with the resolved string, so a different message fails before OK is
        // tapped.
        assertEquals(app.getString(message), binding.message.text.toString())
        tap(binding.positiveButton)
    }

    @Test
    fun theOshogyoCarouselNarrowsByTagAndOpensThePdfInTheMiddle() {
        val db = MyDatabaseManager(app)
        // An empty mParent makes t1 and t2 top-level tags.
        db.insert(PdfCategoryModel().apply { mTag = "t1"; mName = "御文章"; mSort = 1; mParent = "" })
        db.insert(PdfCategoryModel().apply { mTag = "t2"; mName = "聖典"; mSort = 2; mParent = "" })
        // t3 has t2 as its parent, so choosing t2 also takes in t3's PDFs.
        db.insert(PdfCategoryModel().apply { mTag = "t3"; mName = "歎異抄"; mSort = 3; mParent = "t2" })
        // The PDF files go into the documents folder, named after each PDF.
        val documents = FileUtil.getDocumentsPath(app).apply { mkdirs() }
        // i runs 0 to 2 and becomes each PDF's sort, which fixes the order 白骨の章, 正信偈, 歎異抄第九条.
        listOf("白骨の章" to "t1", "正信偈" to "t2", "歎異抄第九条" to "t3").forEachIndexed { i, (name, tag) ->
            val id = db.insert(PdfFileModel().apply { mName = name; mSort = i })
            db.insert(PdfCategoryFileModel().apply { mFileId = id; mTag = tag })
            // The name written here is the one the open intent carries later, 正信偈.pdf.
            File(documents, "$name.pdf").writeBytes(byteArrayOf(1))
        }

        val activity = openFromTopMenu(TopMenuFragmentDirections.actionTopMenuFragmentToOshogyoMenuFragment())
        val fragment = activity.shown()
        assertTrue(fragment is OshogyoMenuFragment)
        val binding = DataBindingUtil.getBinding<FragmentOshogyoMenuBinding>(fragment!!.requireView())!!
        // The tag list is waited for first, since the lists are only read after loading.
        assertTrue(waitFor { binding.state?.tagList?.size == 4 })
        // With no tag chosen, all three PDFs are shown in their sort order.
        assertEquals(listOf("白骨の章", "正信偈", "歎異抄第九条"), binding.state!!.displayList.map { it.name })
        assertEquals(3, binding.list.adapter!!.itemCount)
        // At first the carousel's current item is the first PDF.
        assertTrue(waitFor { binding.currentItemName.text.toString() == "白骨の章" })

        // The tag dialog lists "all" and the three tags in use; choosing 聖典 keeps its PDF and
        // the one of its child tag 歎異抄.
        tap(binding.tagButton)
        // Tapping the tag button shows an OshogyoDialogFragment in the menu fragment.
        val dialog = fragment.dialog<OshogyoDialogFragment>()
        val tags = DataBindingUtil.getBinding<FragmentOshogyoDialogBinding>(dialog.requireView())!!.list
        // Row 2 is the third row, after the "all" row and 御文章, and the wait on its text confirms
        // that it is 聖典.
        val tagRow = DataBindingUtil.getBinding<ItemOshogyoTagBinding>(row(tags, 2))!!
        assertTrue(waitFor { tagRow.tagButton.text.toString() == "聖典" })
        tap(tagRow.tagButton)
        // Filtering by t2 keeps 正信偈 (t2) and 歎異抄第九条 (t3, a child of t2), and drops 白骨の章 (t1).
        assertTrue(waitFor { binding.state?.displayList?.size == 2 })
        assertEquals(listOf("正信偈", "歎異抄第九条"), binding.state!!.displayList.map { it.name })
        // toString(app) resolves the shown tag to text.
        assertEquals("聖典", binding.state!!.displayTag.toString(app))
        // Choosing a tag also closes the dialog, which was added under the tag "Dialog".
        assertTrue(waitFor { fragment.childFragmentManager.findFragmentByTag("Dialog") == null })
        // After narrowing, the current item becomes the first PDF left.
        assertTrue(waitFor { binding.currentItemName.text.toString() == "正信偈" })

        // The open button opens the current item, 正信偈.
        tap(binding.openButton)
        val started = nextStarted(activity)
        assertEquals(Intent.ACTION_VIEW, started.action)
        // The data URI carries an oshogyo path with the file name, .pdf included.
        assertEquals("content://jp.co.telvitia.subetewohiraku.pdfprovider/oshogyo/正信偈.pdf", started.data.toString())
        // The password URI names the same PDF without the .pdf extension.
        assertEquals("content://jp.co.telvitia.subetewohiraku.pdfpasswordprovider/oshogyo/正信偈",
            started.getStringExtra("EXTRA_PASSWORD_URI"))
    }

    @Test
    fun theOtsutomeMenuListsThePlaylistsAndStartsOne() {
        // The playlist file goes into the SD-card folder, where PlayList reads it.
        val sdCard = FileUtil.getSdCardPath(app)!!.apply { mkdirs() }
        // Two lists are in category "go" and one is in "ot", and each list holds one activity
        // item.
        File(sdCard, "playlist.xml").writeText("<playlists>" +
            "<list category=\"go\" code=\"go1\" name=\"朝のおつとめ\">" +
            "<item type=\"activity\" opt=\"jp.co.telvitia.SubetewoHiraku.daily.DailyActivity\">daily</item></list>" +
            "<list category=\"go\" code=\"go2\" name=\"夜のおつとめ\">" +
            "<item type=\"activity\" opt=\"jp.co.telvitia.hiraku.checklist.CheckListActivity\">check</item></list>" +
            "<list category=\"ot\" code=\"ot1\" name=\"ほか\">" +
            "<item type=\"activity\" opt=\"jp.co.telvitia.SubetewoHiraku.daily.DailyActivity\">daily</item></list>" +
            "</playlists>")
        // reload makes the shared PlayList read the file just written, before the menu opens.
        PlayList.getInstance().reload(app)

        val activity = openFromTopMenu(TopMenuFragmentDirections.actionTopMenuFragmentToOtsutomeMenuFragment())
        val fragment = activity.shown()
        assertTrue(fragment is OtsutomeMenuFragment)
        val binding = DataBindingUtil.getBinding<FragmentOtsutomeMenuBinding>(fragment!!.requireView())!!
        // speed1 and speed2 take the two "go" lists in file order, and the "ot" list gets no
        // button.
        assertTrue(waitFor { binding.speed2.text.toString() == "夜のおつとめ" })
        assertEquals("朝のおつとめ", binding.speed1.text.toString())
        // With only two "go" lists, the third button is hidden.
        assertEquals(View.GONE, binding.speed3.visibility)

        // The dialog of single videos names the same two playlists.
        tap(binding.individual)
        val dialog = fragment.dialog<OtsutomeDialogFragment>()
        val dialogBinding = DataBindingUtil.getBinding<FragmentOtsutomeDialogBinding>(dialog.requireView())!!
        // The dialog's second entry becomes visible only when a second playlist exists.
        assertTrue(waitFor { dialogBinding.otsutome2.visibility == View.VISIBLE })
        assertEquals(app.getString(R.string.otsutome_dialog_otsutome_name, "朝のおつとめ"), dialogBinding.otsutome1.text.toString())
        assertEquals(app.getString(R.string.otsutome_dialog_otsutome_name, "夜のおつとめ"), dialogBinding.otsutome2.text.toString())
        // The dialog is closed before the menu is tapped again.
        tap(dialogBinding.closeButton)

        // Tapping the second button starts the activity named by go2's item.
        tap(binding.speed2)
        val started = nextStarted(activity)
        assertEquals("jp.co.telvitia.hiraku.checklist.CheckListActivity", started.component!!.className)
    }

    @Test
    fun advancedSettingsSendAnOldWebViewToTheStore() {
        // The WebView package that the shadow reports is set to this name and version before the
        // screen reads it.
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply {
            packageName = "com.google.android.webview"; versionName = "94.0.1"
        })
        val activity = openFromTopMenu(TopMenuFragmentDirections.actionTopMenuFragmentToUserSettingsFragment())
        val settings = activity.shown()
        assertTrue(settings is UserSettingsFragment)
        val settingsBinding = DataBindingUtil.getBinding<FragmentUserSettingsBinding>(settings!!.requireView())!!
        // Advanced settings first shows an information message, and the screen opens only after
        // OK.
        tap(settingsBinding.advancedSettings)
        answerOk(settings, R.string.user_settings_advanced_settings_info)
        // The test waits until both the fragment and its view exist before it reads the binding.
        assertTrue(waitFor { activity.shown() is AdvancedSettingsFragment && activity.shown()!!.view != null })

        val fragment = activity.shown()!!
        val binding = DataBindingUtil.getBinding<FragmentAdvancedSettingsBinding>(fragment.requireView())!!
        // The browser check shows an update message for this WebView version, and OK then starts
        // the intent checked below.
        tap(binding.checkBrowser)
        answerOk(fragment, R.string.advanced_settings_browser_check_webview_update)
        val started = nextStarted(activity)
        assertEquals(Intent.ACTION_VIEW, started.action)
        // The store page names the WebView package set at the start.
        assertEquals("https://play.google.com/store/apps/details?id=com.google.android.webview", started.dataString)
        // The intent is aimed at the store app only.
        assertEquals("com.android.vending", started.`package`)
    }

    @Test
    fun twoMessagesShownTogetherEachShowAndCloseTheirOwn() {
        // Only the top menu is opened, to serve as host for the dialogs.
        val activity = openTopMenu()
        val host = activity.shown()!!
        // The view model belongs to the activity, so one instance keeps the list of messages
        // shown.
        val dialogs = ViewModelProvider(activity)[MessageDialogViewModel::class.java]
        val messages = listOf(R.string.advanced_settings_browser_check_ok, R.string.advanced_settings_browser_check_not_available)
        // Both messages are shown at once into the same child fragment manager.
        messages.forEach { dialogs.show(host.childFragmentManager, it) }
        lateinit var shown: List<FragmentMessageDialogBinding>
        assertTrue(waitFor {
            // The list is rebuilt on each try until both dialogs have views with bindings.
            shown = host.childFragmentManager.fragments.filterIsInstance<MessageDialogFragment>()
                .mapNotNull { it.view?.let { view -> DataBindingUtil.getBinding<FragmentMessageDialogBinding>(view) } }
            shown.size == 2
        })
        // The dialogs appear in the order they were shown.
        assertEquals(messages.map(app::getString), shown.map { it.message.text.toString() })

        // The second one's OK closes the second message; the first stays listed.
        tap(shown[1].positiveButton)
        // Closing the second dialog removes only its entry from the view model's state, and the
        // first one's resId stays.
        assertEquals(listOf(messages[0]), dialogs.state.value.params.map { it.resId })
    }

    /**
     * This helper goes through supporter settings with the right password and returns the
     * contents-settings binding once loading has finished.
     */
    private fun openContentsSettings(): FragmentContentsSettingsBinding {
        val activity = openFromTopMenu(TopMenuFragmentDirections.actionTopMenuFragmentToSupporterSettingsFragment())
        val supporter = activity.shown()
        assertTrue(supporter is SupporterSettingsFragment)
        val supporterBinding = DataBindingUtil.getBinding<FragmentSupporterSettingsBinding>(supporter!!.requireView())!!
        // The contents-settings password of tablet 123456.
        supporterBinding.contentsSettingsInput.setText("82226")
        // The typed text is handled before the button reads it.
        shadowOf(Looper.getMainLooper()).idle()
        tap(supporterBinding.contentsSettingsButton)
        // The tap goes to contents settings only when the password matches.
        assertTrue(waitFor { activity.shown() is ContentsSettingsFragment && activity.shown()!!.view != null })

        val binding = DataBindingUtil.getBinding<FragmentContentsSettingsBinding>(activity.shown()!!.requireView())!!
        assertTrue(waitFor { binding.state?.loading == false })
        return binding
    }

    @Test
    fun contentsSettingsBlockAContentGroup() {
        val binding = openContentsSettings()
        // Go is available before the switch is touched.
        assertTrue(binding.state!!.available(SettingCode.Go))
        // The おつとめ switch is bound without an id of its own.
        val go = binding.unnamed("mboundView15") as View
        // A single tap turns the group off.
        tap(go)
        assertTrue(waitFor { binding.state?.available(SettingCode.Go) == false })
        assertFalse((go as android.widget.CompoundButton).isChecked)
        // The change reaches ContentsSettingsUtil, not only the screen's state.
        assertFalse(ContentsSettingsUtil.checkContentAvailable(app, SettingCode.Go))
        // The change is also stored in the database: the switch code row for prefix "go" becomes
        // BLOCKED.
        val switchCode = MyDatabaseManager(app).selectOne(SwitchCodeModel(), "CodePrefix = ?", "go")
        assertEquals("BLOCKED", switchCode!!.mSwitchCode)
    }

    @Test
    fun theLastContentSwitchedOffStaysOffBesideAnOldSettingsFile() {
        // A tablet updated from the version that kept its settings in settings.conf, with only おつとめ.
        File(Utility.getAppConfDir(app), "settings.conf").writeText("go\n")
        // With that preference removed, the old settings file is all there is to go by.
        PreferenceManager.getDefaultSharedPreferences(app).edit { remove("ContentsSettingsUtil.KEY_CONTENTS_SETTING") }
        val binding = openContentsSettings()
        // The file's one line "go" gives a list holding only Go.
        assertEquals(listOf(SettingCode.Go), ContentsSettingsUtil.readAvailableContents(app))
        tap(binding.unnamed("mboundView15") as View)
        assertTrue(waitFor { binding.state?.available(SettingCode.Go) == false })
        // Switching off the last group leaves an empty list; it does not go back to what
        // settings.conf holds.
        assertEquals(emptyList<SettingCode>(), ContentsSettingsUtil.readAvailableContents(app))
    }

    @Test
    fun theTopMenuDialogsShowNoticesTheQrCodeAndUnlockSupporterSettings() {
        val db = MyDatabaseManager(app)
        // Notice dates are in seconds, so the first notice is one day older than the second.
        val now = System.currentTimeMillis() / 1000
        db.insert(NoticeModel().apply { mDate = now - 86400; mTitle = "休館のお知らせ"; mMsg = "<p>休館</p>"; mType = "TARGETED"; mIsRead = true })
        db.insert(NoticeModel().apply { mDate = now; mTitle = "新しい映像"; mMsg = "<p>映像</p>"; mType = "TARGETED"; mIsRead = true })
        val activity = openTopMenu()
        val top = activity.shown()!!
        val binding = DataBindingUtil.getBinding<FragmentTopMenuBinding>(top.requireView())!!
        // Both notices have to be loaded before the dialog is opened.
        assertTrue(waitFor { binding.state?.noticeList?.size == 2 })

        // Notices: newest first; choosing the older one shows its message.
        tap(binding.notice)
        val notice = top.dialog<TopMenuNoticeDialogFragment>()
        val noticeBinding = DataBindingUtil.getBinding<FragmentTopMenuNoticeDialogBinding>(notice.requireView())!!
        // The first two rows of the notice list are bound here.
        val rows = (0..1).map { DataBindingUtil.getBinding<ItemTopMenuNoticeBinding>(row(noticeBinding.list, it))!! }
        // The notices are ordered newest first.
        assertEquals(listOf("新しい映像", "休館のお知らせ"), rows.map { it.item!!.title })
        // At first the newest notice's message is loaded into the web view.
        assertTrue(waitFor { shadowOf(noticeBinding.message).lastLoadDataWithBaseURL?.data?.contains("<p>映像</p>") == true })
        // Tapping the older row loads its message in place of the newest one.
        tap(rows[1].root)
        assertTrue(waitFor { shadowOf(noticeBinding.message).lastLoadDataWithBaseURL.data.contains("<p>休館</p>") })
        tap(noticeBinding.closeButton)
        // Closing removes the dialog added under the tag "Notice".
        assertTrue(waitFor { top.childFragmentManager.findFragmentByTag("Notice") == null })

        // The QR code of the tablet, and its read button opening the reader.
        tap(binding.qrCode)
        val qr = top.dialog<TopMenuQrDialogFragment>()
        val qrBinding = DataBindingUtil.getBinding<FragmentTopMenuQrDialogBinding>(qr.requireView())!!
        // The QR image is built after the dialog opens, so the test waits for it.
        assertTrue(waitFor { qrBinding.state?.qrCodeImage != null })
        // The QR bitmap is 400 pixels wide.
        assertEquals(400, (qrBinding.qrCode.drawable as BitmapDrawable).bitmap.width)
        tap(qrBinding.readButton)
        // The read button starts EventActivity.
        assertEquals("jp.co.telvitia.SubetewoHiraku.event.EventActivity", nextStarted(activity).component!!.className)

        // The four hidden spots, touched in turn, open supporter settings.
        tap(binding.supporterSettings)
        val supporter = top.dialog<TopMenuSupporterDialogFragment>()
        val supporterBinding = DataBindingUtil.getBinding<FragmentTopMenuSupporterDialogBinding>(supporter.requireView())!!
        // The four spots are tapped one after another, lock0 to lock3.
        for (lock in listOf(supporterBinding.lock0, supporterBinding.lock1, supporterBinding.lock2, supporterBinding.lock3)) {
            tap(lock)
        }
        // Once the last spot is touched, the app moves to supporter settings.
        assertTrue(waitFor { activity.shown() is SupporterSettingsFragment })
    }

    @Test
    fun theFourHiddenSpotsTouchedQuicklyOpenSupporterSettings() {
        val activity = openTopMenu()
        val top = activity.shown()!!
        val binding = DataBindingUtil.getBinding<FragmentTopMenuBinding>(top.requireView())!!
        tap(binding.supporterSettings)
        val supporter = top.dialog<TopMenuSupporterDialogFragment>()
        val supporterBinding = DataBindingUtil.getBinding<FragmentTopMenuSupporterDialogBinding>(supporter.requireView())!!
        for (lock in listOf(supporterBinding.lock0, supporterBinding.lock1, supporterBinding.lock2, supporterBinding.lock3)) {
            // performClick is used instead of tap so that the four clicks come straight after one
            // another.
            lock.performClick()
        }
        assertTrue(waitFor { activity.shown() is SupporterSettingsFragment })
    }
}
