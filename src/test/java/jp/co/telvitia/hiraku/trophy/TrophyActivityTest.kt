/*
 * Starts TrophyActivity over three stored trophies and checks its list, its selection and the
 * dialog that opens when the selected trophy is selected again. The test takes TrophyViewModel
 * through ViewModelProvider on the activity, so it reads and drives the same instance the screen
 * uses instead of tapping views.
 */
package jp.co.telvitia.hiraku.trophy

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager
import jp.co.telvitia.SubetewoHiraku.database.TrophyModel
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.hiraku.dropCachedViewModelFactory
import jp.co.telvitia.hiraku.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/**
 * The trophy shelf lists the stored trophies; a second tap on the selected one opens its dialog,
 * and the close button shuts it.
 */
@RunWith(RobolectricTestRunner::class)
class TrophyActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        dropCachedViewModelFactory()
    }

    private fun addTrophy(id: Int, category: String) {
        MyDatabaseManager(app).insert(TrophyModel().apply {
            mId = id
            mSort = id
            mCategoryName = category
            mCaption = "t$id"
            mDescription = "d$id"
            mImageName = "i$id.png"
        })
        // Each trophy gets an image file, since a trophy whose image is missing is not listed.
        File(app.filesDir, "trophy").apply { mkdirs() }.resolve("i$id.png").writeBytes(byteArrayOf(1))
    }

    @Test
    fun theShelfListsTheTrophiesAndOpensAndClosesTheDialog() {
        addTrophy(1, "A")
        addTrophy(2, "A")
        addTrophy(3, "B")
        val activity = Robolectric.buildActivity(TrophyActivity::class.java).setup().get()
        val model = ViewModelProvider(activity)[TrophyViewModel::class.java]
        waitUntil { model.state.value.listItems.isNotEmpty() }

        // Header A, a row of two, header B, a row of one.
        val list = activity.findViewById<RecyclerView>(R.id.itemList)!!
        // The adapter is waited on as well, because the list reaches the RecyclerView after it
        // reaches the state.
        waitUntil { list.adapter!!.itemCount == 4 }
        assertEquals(listOf(2, 1), model.state.value.listItems.filterIsInstance<TrophyRow>().map { it.items.size })
        // The first trophy by sort order is selected on open.
        assertEquals(1, model.state.value.selectedItem.id)

        // Selecting the trophy that is already selected acts as the second tap and opens the
        // dialog.
        model.selectItem(model.state.value.selectedItem)
        waitUntil { activity.supportFragmentManager.findFragmentByTag("Dialog") is TrophyDialogFragment }
        val dialog = activity.supportFragmentManager.findFragmentByTag("Dialog") as TrophyDialogFragment
        waitUntil { dialog.view != null }
        dialog.requireView().findViewById<android.view.View>(R.id.closeButton)!!.performClick()
        // Once closed, the dialog is removed from the fragment manager.
        waitUntil { activity.supportFragmentManager.findFragmentByTag("Dialog") == null }
    }
}
