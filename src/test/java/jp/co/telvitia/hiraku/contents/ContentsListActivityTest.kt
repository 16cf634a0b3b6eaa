/*
 * Runs the contents list screen against a stub HTTP server and seeded local state. setUp writes
 * the product list to the SD card path and adds one PdfFileModel row with a license key per
 * product. It also stores a PDF for ehon only and puts the server's contents list in the folder
 * the stub serves. Each test builds ContentsListActivity and waits until both contents have a
 * purchase state and nothing is running before acting. The tests cover listing, deleting in delete
 * mode, sending a typed coupon, and an offline purchase shown as a QR code and written over
 * Bluetooth LE to a simulated reader.
 */
package jp.co.telvitia.hiraku.contents

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.view.ViewGroup
import androidx.preference.PreferenceManager
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import jp.co.telvitia.SubetewoHiraku.database.RewardCouponModel
import jp.co.telvitia.hiraku.databinding.ActivityDeleteContentBinding
import jp.co.telvitia.hiraku.databinding.FragmentOfflinePurchaseDialogBinding
import java.nio.ByteBuffer
import java.util.Date
import java.util.UUID
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.startup.InitializationProvider
import jp.co.telvitia.SubetewoHiraku.FileUtil
import jp.co.telvitia.SubetewoHiraku.database.HistorySummaryModel
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager
import jp.co.telvitia.SubetewoHiraku.database.PdfFileModel
import jp.co.telvitia.SubetewoHiraku.online.AHttpConnect
import jp.co.telvitia.hiraku.common.MessageDialogFragment
import jp.co.telvitia.hiraku.databinding.FragmentMessageDialogBinding
import jp.co.telvitia.hiraku.dropCachedViewModelFactory
import jp.co.telvitia.hiraku.waitUntil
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
        // Comes first, before any activity in this test creates view models.
        dropCachedViewModelFactory()
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        // The shelfIds 1 and 2 here reappear in the server's contents below and in the offline
        // purchase payload.
        File(FileUtil.getSdCardPath(context), "products.json").writeText(
            """[{"shelfId":1,"productName":"えほん","contentName":"ehon","price":1},
               {"shelfId":2,"productName":"ずかん","contentName":"zukan","price":2}]"""
        )
        val db = MyDatabaseManager(context)
        listOf("ehon", "zukan").forEachIndexed { i, name ->
            db.insert(PdfFileModel().apply { mFileId = i + 1L; mName = name; mSort = i; mLicenseKey = "key$i" })
        }
        FileUtil.getDocumentsPath(context).mkdirs()
        // Only ehon gets a document file, which the delete test later expects to be gone.
        File(FileUtil.getDocumentsPath(context), "ehon.pdf").writeBytes(byteArrayOf(1))
        // The server's contents: c1 on shelf 1 and c2 on shelf 2.
        folder.newFile("contents.json").writeText(
            """[{"contentId":"c1","shelfId":1,"contentName":"えほん","coupon":1,"sort":1,"contentCode":["x"],"paidOnly":false},
               {"contentId":"c2","shelfId":2,"contentName":"ずかん","coupon":2,"sort":2,"contentCode":["y"],"paidOnly":false}]"""
        )
        // Started only after the folder holds contents.json; port 0 takes a free port.
        server = StubServer.start(0, folder.root)
        System.setProperty(AHttpConnect.SERVER_PROPERTY, server.baseUrl())
    }

    @After
    fun tearDown() {
        System.clearProperty(AHttpConnect.SERVER_PROPERTY)
        server.stop()
    }

    @Test
    fun bothProductsAreListedAndTheServerAnswersThemUnpaid() {
        val activity = Robolectric.buildActivity(ContentsListActivity::class.java).setup().get()
        val model = ViewModelProvider(activity)[ContentsListViewModel::class.java]
        // Waits until both contents are listed, each with a purchase state from the server, before
        // the display list is read.
        waitUntil { model.state.value.contentsList.size == 2 && model.state.value.contentsList.all { it.purchaseState != null } }
        waitUntil { !model.state.value.running }
        // Sorted by sort, so the check does not depend on the display order.
        val items = model.state.value.displayList.sortedBy { it.sort }
        assertEquals(listOf("えほん", "ずかん"), items.map { it.productName })
        assertEquals(listOf(false, false), items.map { it.purchased })
    }

    @Test
    fun deleteModeRemovesTheChosenContentAfterTheConfirmation() {
        // The extra turns on delete mode, in which an item action asks for confirmation with a
        // MessageDialogFragment.
        val intent = Intent(context, ContentsListActivity::class.java).putExtra("EXTRA_DELETE_ENABLED", true)
        val db = MyDatabaseManager(context)
        // Summary rows for both contents, inserted before the activity starts.
        listOf("c1", "c2").forEach { code -> db.insert(HistorySummaryModel().apply { mCode = code; mVersion = "1" }) }
        val activity = Robolectric.buildActivity(ContentsListActivity::class.java, intent).setup().get()
        val model = ViewModelProvider(activity)[ContentsListViewModel::class.java]
        waitUntil { model.state.value.displayList.size == 2 && model.state.value.contentsList.all { it.purchaseState != null } }
        waitUntil { !model.state.value.running }

        model.doItemAction(model.state.value.displayList.first { it.contentName == "ehon" })
        waitUntil { activity.supportFragmentManager.fragments.any { it is MessageDialogFragment } }
        val dialog = activity.supportFragmentManager.fragments.first { it is MessageDialogFragment } as MessageDialogFragment
        // The dialog's layout is data bound, so its buttons are reached through the binding of its
        // view.
        DataBindingUtil.getBinding<FragmentMessageDialogBinding>(dialog.requireView())!!.positiveButton.performClick()

        // With firstOrNull and a safe call, a missing ehon item keeps the wait going rather than
        // passing it.
        waitUntil { model.state.value.displayList.firstOrNull { it.contentName == "ehon" }?.installed == false }
        assertFalse(File(FileUtil.getDocumentsPath(context), "ehon.pdf").exists())
        val rows = db.select(PdfFileModel(), null).associateBy { it.mName }
        // Deleting clears only ehon's license key; zukan keeps key1.
        assertNull(rows["ehon"]!!.mLicenseKey)
        assertEquals("key1", rows["zukan"]!!.mLicenseKey)
        // Its content's summary row goes with it; the other content's stays.
        assertEquals(listOf("c2"), db.select(HistorySummaryModel(), null).map { it.mCode })
    }

    @Test
    fun aTypedCouponIsSentAndTheContentStaysUnpaid() {
        val activity = Robolectric.buildActivity(ContentsListActivity::class.java).setup().get()
        val model = ViewModelProvider(activity)[ContentsListViewModel::class.java]
        waitUntil { model.state.value.contentsList.size == 2 && model.state.value.contentsList.all { it.purchaseState != null } }
        waitUntil { !model.state.value.running }

        // Checks ehon only; the wait makes sure the check has reached the state before the
        // purchase starts.
        model.toggleChecked(model.state.value.contentsList.first { it.contentName == "ehon" })
        waitUntil { model.state.value.checkedList.size == 1 }

        // With no coupon the purchase asks for more; "charge by code" opens the purchase dialog.
        model.requestPurchase()
        waitUntil { activity.supportFragmentManager.fragments.any { it is MessageDialogFragment } }
        // Presses the neutral choice of the not-enough dialog, which is identified by its message
        // id.
        model.onNeutral(R.string.contents_action_purchase_not_enough)
        waitUntil { activity.supportFragmentManager.fragments.any { it is PurchaseDialogFragment } }
        val dialog = activity.supportFragmentManager.fragments.first { it is PurchaseDialogFragment } as PurchaseDialogFragment
        // The dialog fragment can be added before its view exists, so the binding is read only
        // after the view appears.
        waitUntil { dialog.view != null }
        val binding = DataBindingUtil.getBinding<FragmentPurchaseDialogBinding>(dialog.requireView())!!
        // The code typed in the dialog is added to its coupon list.
        model.couponInput.code.value = "ABCD EFGH IJKL"
        waitUntil { model.couponInput.formattedCode.value == "ABCDEFGHIJKL" }
        model.inputCoupon()
        waitUntil { binding.couponList.adapter!!.itemCount == 1 }
        binding.purchaseButton.performClick()

        // The purchase request reaches the stub first; then the model stops running and empties
        // its typed coupon list.
        waitUntil { server.purchaseRequests().isNotEmpty() }
        waitUntil { !model.state.value.running && model.state.value.inputCoupon.isEmpty() }
        // Exactly one request, carrying ehon's content id c1 and the formatted code as its only
        // serial.
        val request = server.purchaseRequests().single()
        assertEquals("c1", request.get("code").asString)
        assertEquals("ABCDEFGHIJKL", request.getAsJsonArray("serial").single().asString)
        // Passes when purchased is false or null, so the content counts as unpaid either way.
        assertFalse(model.state.value.contentsList.first { it.contentName == "ehon" }.purchased == true)
    }

    @Test
    fun offlinePurchaseShowsTheStoredPayloadAsQrAndWritesItToTheReader() {
        // The tablet's serial number, which appears as the 123 after the A at the start of the
        // payload.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("Utility.KEY_SERIAL_NUMBER", "123").commit()
        // Two reward coupons, on the tablet and on the server (a sync keeps the server's list).
        val expiry = listOf(4102444800L, 4133980800L)
        // Expiry times are in seconds; the local rows below store them as milliseconds in a Date,
        // while the payload carries the seconds.
        folder.newFile("rewardCoupons.json").writeText(
            """[{"sort":1,"type":"r","code":"CPA","expirationDate":${expiry[0]}},
               {"sort":2,"type":"r","code":"CPB","expirationDate":${expiry[1]}}]"""
        )
        val db = MyDatabaseManager(context)
        listOf("CPA", "CPB").forEachIndexed { i, code ->
            db.insert(RewardCouponModel().apply { mCode = code; mType = "r"; mExpirationDate = Date(expiry[i] * 1000) })
        }
        // Grants both Bluetooth permissions, reports LE support and enables the adapter, so the
        // send can scan and connect under Robolectric.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        val adapter = context.getSystemService(BluetoothManager::class.java)!!.adapter
        shadowOf(adapter).setEnabled(true)

        val activity = Robolectric.buildActivity(ContentsListActivity::class.java).setup().get()
        val model = ViewModelProvider(activity)[ContentsListViewModel::class.java]
        waitUntil { model.state.value.contentsList.size == 2 && model.state.value.contentsList.all { it.purchaseState != null } }
        waitUntil { !model.state.value.running }
        // Checks ehon, then zukan, waiting after each until the checked count reaches 1 and then
        // 2.
        listOf("ehon", "zukan").forEachIndexed { i, name ->
            model.toggleChecked(model.state.value.contentsList.first { it.contentName == name })
            waitUntil { model.state.value.checkedList.size == i + 1 }
        }
        // The activity's content view is the data-bound layout, so its binding holds the purchase
        // button.
        val listBinding = DataBindingUtil.getBinding<ActivityDeleteContentBinding>(
            activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        listBinding.purchase.performClick()

        waitUntil { activity.supportFragmentManager.fragments.any { it is OfflinePurchaseDialogFragment } }
        val dialog = activity.supportFragmentManager.fragments.first { it is OfflinePurchaseDialogFragment }
        waitUntil { dialog.view != null }
        val binding = DataBindingUtil.getBinding<FragmentOfflinePurchaseDialogBinding>(dialog.requireView())!!
        // The QR bitmap is set asynchronously after the view exists.
        waitUntil { (binding.qrCode.drawable as? BitmapDrawable)?.bitmap != null }
        // The checked products' shelf ids, in the list's order, as the store saved them.
        val shelfIds = model.state.value.offlinePurchaseList.map { it.product!!.shelfId }
        assertEquals(setOf(1, 2), OfflinePurchaseStore.loadShelfIds(context))
        // With shelf ids 1 and 2 in that order this is A123:1,2:4102444800,4133980800:CPA,CPB,
        // with serial, shelf ids, expiry seconds and coupon codes separated by colons.
        val payload = "A123:${shelfIds.joinToString(",")}:${expiry.joinToString(",")}:CPA,CPB"
        val qr = (binding.qrCode.drawable as BitmapDrawable).bitmap
        // Reads the bitmap's ARGB pixels, binarizes them and decodes the QR code with ZXing to
        // compare its text.
        val pixels = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
        val decoded = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr.width, qr.height, pixels))))
        assertEquals(payload, decoded.text)

        // The reader advertises the service; the app connects and writes 16-byte chunks, then the end mark.
        val chunks = payload.toByteArray().asList().chunked(16) + listOf(listOf<Byte>(0, 0x18, 0x19, 0x20))
        // The 38-byte example payload gives writes of 16, 16 and 6 bytes followed by the four-byte
        // end mark, in that order.
        assertEquals(chunks, readerReceives(adapter, "00:11:22:33:44:01"))
        // A second send of the same runner (the dialog's call once a permission or Bluetooth
        // request is granted) writes again.
        ViewModelProvider(dialog)[OfflinePurchaseViewModel::class.java].startSend()
        // A new address and a new list of written values, so the second send must scan, connect
        // and write all chunks again.
        assertEquals(chunks, readerReceives(adapter, "00:11:22:33:44:02"))
    }

    /**
     * Plays a reader that the app finds by scanning. It waits for the app's scan, reports a device
     * advertising the service, offers the service once the app has opened a GATT client, and
     * reports the connection. It returns each value the app wrote to the characteristic.
     */
    private fun readerReceives(adapter: BluetoothAdapter, address: String): List<List<Byte>> {
        // One UUID names both the service and its characteristic.
        val uuid = UUID.fromString("8154327a-39cd-4ae1-a097-2679edc638e4")
        val written = mutableListOf<List<Byte>>()
        // Records every value set through the deprecated setValue(ByteArray), the call through
        // which the app's writes arrive in this test.
        val characteristic = object : BluetoothGattCharacteristic(uuid, PROPERTY_WRITE, PERMISSION_WRITE) {
            @Deprecated("")
            override fun setValue(value: ByteArray?): Boolean {
                // Copied to a list, so a buffer reused for the next chunk cannot change what was
                // recorded.
                written += value!!.toList()
                return super.setValue(value)
            }
        }
        val service = BluetoothGattService(uuid, BluetoothGattService.SERVICE_TYPE_PRIMARY).apply { addCharacteristic(characteristic) }
        val scanner = shadowOf(adapter.bluetoothLeScanner)
        // The app must have started its scan before a result can be delivered.
        waitUntil { scanner.scanCallbacks.isNotEmpty() }
        val device = adapter.getRemoteDevice(address)
        // 128-bit service UUID list (AD type 0x07), least significant byte first.
        val uuidBytes = ByteBuffer.allocate(16).putLong(uuid.mostSignificantBits).putLong(uuid.leastSignificantBits)
            .array().also { it.reverse() }
        // Length 17 covers the type byte 7 and the 16 reversed UUID bytes.
        val record = ScanRecord.parseFromBytes(byteArrayOf(17, 7) + uuidBytes)
        // The scan result leads the app to connect, which creates the one GATT client read on the
        // next line.
        scanner.scanCallbacks.single().onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, ScanResult(device, record, -50, 0))
        // The service is added before the connection is reported, so the app's discovery finds it.
        shadowOf(shadowOf(device).bluetoothGatts.single()).addDiscoverableService(service)
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED)
        return written
    }
}
