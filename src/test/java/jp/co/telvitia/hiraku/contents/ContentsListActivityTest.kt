package jp.co.telvitia.hiraku.contents

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.startup.InitializationProvider
import jp.co.telvitia.SubetewoHiraku.FileUtil
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager
import jp.co.telvitia.SubetewoHiraku.database.PdfFileModel
import jp.co.telvitia.SubetewoHiraku.online.AHttpConnect
import jp.co.telvitia.hiraku.common.MessageDialogFragment
import jp.co.telvitia.hiraku.databinding.FragmentMessageDialogBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import java.io.File
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.hiraku.databinding.FragmentPurchaseDialogBinding

/**
 * The contents list shows the installed contents with their products; delete mode removes one,
 * and the server answers every product unpaid.
 */
@RunWith(RobolectricTestRunner::class)
class ContentsListActivityTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        // by viewModels() builds an AndroidViewModel through a process-wide factory that keeps the
        // first Application it saw; each test has a new one, so the cached factory is dropped.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        File(FileUtil.getSdCardPath(context), "products.json").writeText(
            """[{"shelfId":1,"productName":"えほん","contentName":"ehon","price":1},
               {"shelfId":2,"productName":"ずかん","contentName":"zukan","price":2}]"""
        )
        val db = MyDatabaseManager(context)
        listOf("ehon", "zukan").forEachIndexed { i, name ->
            db.insert(PdfFileModel().apply { mFileId = i + 1L; mName = name; mSort = i; mLicenseKey = "key$i" })
        }
        FileUtil.getDocumentsPath(context).mkdirs()
        File(FileUtil.getDocumentsPath(context), "ehon.pdf").writeBytes(byteArrayOf(1))
        folder.newFile("contents.json").writeText(
            """[{"contentId":"c1","shelfId":1,"contentName":"えほん","coupon":1,"sort":1,"contentCode":["x"],"paidOnly":false},
               {"contentId":"c2","shelfId":2,"contentName":"ずかん","coupon":2,"sort":2,"contentCode":["y"],"paidOnly":false}]"""
        )
        server = StubServer.start(0, folder.root)
        System.setProperty(AHttpConnect.SERVER_PROPERTY, server.baseUrl())
    }

    @After
    fun tearDown() {
        System.clearProperty(AHttpConnect.SERVER_PROPERTY)
        server.stop()
    }

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun bothProductsAreListedAndTheServerAnswersThemUnpaid() {
        val activity = Robolectric.buildActivity(ContentsListActivity::class.java).setup().get()
        val model = ViewModelProvider(activity)[ContentsListViewModel::class.java]
        waitUntil { model.state.value.contentsList.size == 2 && model.state.value.contentsList.all { it.purchaseState != null } }
        waitUntil { !model.state.value.running }
        val items = model.state.value.displayList.sortedBy { it.sort }
        assertEquals(listOf("えほん", "ずかん"), items.map { it.productName })
        assertEquals(listOf(false, false), items.map { it.purchased })
    }

    @Test
    fun deleteModeRemovesTheChosenContentAfterTheConfirmation() {
        val intent = Intent(context, ContentsListActivity::class.java).putExtra("EXTRA_DELETE_ENABLED", true)
        val activity = Robolectric.buildActivity(ContentsListActivity::class.java, intent).setup().get()
        val model = ViewModelProvider(activity)[ContentsListViewModel::class.java]
        waitUntil { model.state.value.displayList.size == 2 && !model.state.value.running }

        model.doItemAction(model.state.value.displayList.first { it.contentName == "ehon" })
        waitUntil { activity.supportFragmentManager.fragments.any { it is MessageDialogFragment } }
        val dialog = activity.supportFragmentManager.fragments.first { it is MessageDialogFragment } as MessageDialogFragment
        DataBindingUtil.getBinding<FragmentMessageDialogBinding>(dialog.requireView())!!.positiveButton.performClick()

        waitUntil { model.state.value.displayList.firstOrNull { it.contentName == "ehon" }?.installed == false }
        assertFalse(File(FileUtil.getDocumentsPath(context), "ehon.pdf").exists())
        val rows = MyDatabaseManager(context).select(PdfFileModel(), null).associateBy { it.mName }
        assertNull(rows["ehon"]!!.mLicenseKey)
        assertEquals("key1", rows["zukan"]!!.mLicenseKey)
    }

    @Test
    fun aTypedCouponIsSentAndTheContentStaysUnpaid() {
        val activity = Robolectric.buildActivity(ContentsListActivity::class.java).setup().get()
        val model = ViewModelProvider(activity)[ContentsListViewModel::class.java]
        waitUntil { model.state.value.contentsList.size == 2 && model.state.value.contentsList.all { it.purchaseState != null } }
        waitUntil { !model.state.value.running }

        model.toggleChecked(model.state.value.contentsList.first { it.contentName == "ehon" })
        waitUntil { model.state.value.checkedList.size == 1 }

        // With no coupon the purchase asks for more; "charge by code" opens the purchase dialog.
        model.requestPurchase()
        waitUntil { activity.supportFragmentManager.fragments.any { it is MessageDialogFragment } }
        model.onNeutral(R.string.contents_action_purchase_not_enough)
        waitUntil { activity.supportFragmentManager.fragments.any { it is PurchaseDialogFragment } }
        val dialog = activity.supportFragmentManager.fragments.first { it is PurchaseDialogFragment } as PurchaseDialogFragment
        waitUntil { dialog.view != null }
        val binding = DataBindingUtil.getBinding<FragmentPurchaseDialogBinding>(dialog.requireView())!!
        // The code typed in the dialog is added to its coupon list.
        model.couponInput.code.value = "ABCD EFGH IJKL"
        waitUntil { model.couponInput.formattedCode.value == "ABCDEFGHIJKL" }
        model.inputCoupon()
        waitUntil { binding.couponList.adapter!!.itemCount == 1 }
        binding.purchaseButton.performClick()

        waitUntil { server.purchaseRequests().isNotEmpty() }
        waitUntil { !model.state.value.running && model.state.value.inputCoupon.isEmpty() }
        val request = server.purchaseRequests().single()
        assertEquals("c1", request.get("code").asString)
        assertEquals("ABCDEFGHIJKL", request.getAsJsonArray("serial").single().asString)
        assertFalse(model.state.value.contentsList.first { it.contentName == "ehon" }.purchased == true)
    }
}
