/*
 * Exercises TrophyViewModel without a screen: trophies go into the database with their image
 * files, loadIfEmpty starts a load, and each test polls the state or the events channel until the
 * result shows. Grouping, selection, the dialog event, the empty-shelf event and a load after
 * invalidate are checked.
 */
package jp.co.telvitia.hiraku.trophy

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.startup.InitializationProvider
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager
import jp.co.telvitia.SubetewoHiraku.database.TrophyModel
import jp.co.telvitia.hiraku.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/**
 * The trophy shelf: rows of three under category headers; an empty shelf asks for an online update.
 */
@RunWith(RobolectricTestRunner::class)
class TrophyViewModelTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    private fun addTrophy(id: Int, category: String, image: String?) {
        MyDatabaseManager(app).insert(TrophyModel().apply {
            mId = id
            mSort = id
            mCategoryName = category
            mCaption = "t$id"
            mDescription = "d$id"
            mImageName = image
        })
        if (image != null) File(app.filesDir, "trophy").apply { mkdirs() }.resolve(image).writeBytes(byteArrayOf(1))
    }

    @Test
    fun trophiesAreGroupedByCategoryInRowsOfThreeAndTheFirstIsSelected() {
        (1..4).forEach { addTrophy(it, "A", "a$it.png") }
        addTrophy(5, "B", "b5.png")
        // A trophy whose image is missing is left off the shelf.
        addTrophy(6, "B", null)
        val model = TrophyViewModel(app, SavedStateHandle())
        model.loadIfEmpty()
        waitUntil { model.state.value.listItems.isNotEmpty() }

        val items = model.state.value.listItems
        assertEquals(listOf(TrophyCategory("A"), TrophyCategory("B")), items.filterIsInstance<TrophyCategory>())
        val rows = items.filterIsInstance<TrophyRow>()
        // 3 and 1 for A, then 1 for B, because trophy 6 has no image.
        assertEquals(listOf(3, 1, 1), rows.map { it.items.size })
        assertEquals(1, model.state.value.selectedItem.id)
        assertTrue(rows[0].item1.selected)

        // A tap on another trophy moves the selection; a second tap opens the dialog.
        val fifth = rows[2].item1
        model.selectItem(fifth)
        waitUntil { model.state.value.selectedItem.id == 5 }
        model.selectItem(model.state.value.selectedItem)
        // tryReceive does not wait, so the poll succeeds only once the event is in the channel.
        waitUntil { model.events.tryReceive().getOrNull() == OpenTrophyDialog }
    }

    @Test
    fun anEmptyShelfAsksForTheFirstOnlineUpdate() {
        val model = TrophyViewModel(app, SavedStateHandle())
        model.loadIfEmpty()
        var event: TrophyEvent? = null
        // The first event taken is kept for the assertion below.
        waitUntil { model.events.tryReceive().getOrNull()?.also { event = it } != null }
        assertEquals(ConfirmOnlineUpdate(initial = true), event)
    }

    @Test
    fun aLoadAfterAnInvalidateThatCutAnotherShortStillFillsTheShelf() {
        // As on a tablet, WorkManager is there to take error reports.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        addTrophy(1, "A", "a1.png")
        val model = TrophyViewModel(app, SavedStateHandle())
        model.loadIfEmpty()
        // invalidate comes while the first load may still be running; the second loadIfEmpty must
        // still fill the list.
        model.invalidate()
        model.loadIfEmpty()
        waitUntil { model.state.value.listItems.isNotEmpty() }
        assertEquals(1, model.state.value.selectedItem.id)
    }
}
