package jp.co.telvitia.hiraku.contents

import android.content.Context
import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.startup.InitializationProvider
import jp.co.telvitia.SubetewoHiraku.FileUtil
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager
import jp.co.telvitia.SubetewoHiraku.database.PdfFileModel
import jp.co.telvitia.SubetewoHiraku.online.AHttpConnect
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.hiraku.common.MessageDialogFragment
import jp.co.telvitia.hiraku.databinding.FragmentPurchaseDialogBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/**
 * A typed coupon sends the purchase through the purchase dialog; the server records it and the
 * content stays unpaid.
 */
@RunWith(RobolectricTestRunner::class)
class PurchaseDialogFragmentTest {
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
            db.insert(PdfFileModel().apply { mFileId = i + 1L; mName = name; mSort = i })
        }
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
