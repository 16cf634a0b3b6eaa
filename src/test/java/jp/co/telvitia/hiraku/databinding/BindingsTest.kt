package jp.co.telvitia.hiraku.databinding

import android.app.Application
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.hiraku.menu.state.ContentItem
import jp.co.telvitia.hiraku.menu.state.OpenContent
import jp.co.telvitia.hiraku.menu.vm.ContentViewModel
import jp.co.telvitia.tool.common.Text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.xmlpull.v1.XmlPullParser
import java.io.File

/**
 * The pre-made bindings over the layouts: the mapper picks the class of the layout variant the
 * orientation selects, bound values reach the views and clicks reach the model; and every layout
 * of R$layout inflates through its binding in both orientations.
 */
@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    private fun inflater() = LayoutInflater.from(ContextThemeWrapper(app, R.style.AppTheme))

    /** Inflates a menu row, binds an item and the model, and taps the row. */
    private fun checkMenuRow(expected: Class<out ItemMenuContentBinding>) {
        val binding = ItemMenuContentBinding.inflate(inflater(), FrameLayout(app), false)
        assertSame(expected, binding.javaClass)

        val model = ContentViewModel(app)
        val item = ContentItem(code = "c1", displayName = "どうぶつ", time = "3:20")
        binding.model = model
        binding.item = item
        binding.executePendingBindings()
        assertEquals("どうぶつ", binding.contentName.text.toString())
        assertEquals("3:20", binding.time.text.toString())
        assertEquals(View.VISIBLE, binding.time.visibility)
        assertEquals(View.VISIBLE, binding.icon.visibility)
        assertEquals(View.GONE, binding.newChip.visibility)
        // No message: the error line is gone.
        assertEquals(View.GONE, binding.errorMessage.visibility)

        binding.item = item.copy(time = "", new = true, message = Text("error"))
        binding.executePendingBindings()
        assertEquals("", binding.time.text.toString())
        // Only the portrait row hides an empty time; the landscape one leaves the view as it is.
        assertEquals(if (expected == ItemMenuContentBindingImpl::class.java) View.GONE else View.VISIBLE, binding.time.visibility)
        assertEquals(View.VISIBLE, binding.newChip.visibility)
        assertEquals(View.VISIBLE, binding.errorMessage.visibility)
        assertEquals("error", binding.errorMessage.text.toString())

        // A tap on the row opens the content. The repeat guard drops taps within half a second of
        // the last one by the wall clock, so the test waits that out first.
        Thread.sleep(600)
        binding.root.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val event = model.events.tryReceive().getOrNull()
        assertTrue(event is OpenContent)
        assertEquals("c1", (event as OpenContent).content.code)
    }

    @Test
    fun theMapperPicksTheBindingByOrientationAndBindsBothWays() {
        RuntimeEnvironment.setQualifiers("w800dp-h1280dp-port")
        checkMenuRow(ItemMenuContentBindingImpl::class.java)
        RuntimeEnvironment.setQualifiers("w1280dp-h800dp-land")
        checkMenuRow(ItemMenuContentBindingLandImpl::class.java)
    }

    /** The layout names of the first commit's R$layout files, with the package of each. */
    private fun layouts(): List<Pair<String, Class<*>>> =
        listOf(
            "jp/co/telvitia/hiraku" to R.layout::class.java,
            "jp/co/telvitia/relation" to jp.co.telvitia.relation.R.layout::class.java,
        ).flatMap { (dir, rClass) ->
            Regex("""public static int (\w+)""").findAll(File("src/main/java/$dir/R\$layout.java").readText())
                .map { it.groupValues[1] to rClass }.toList()
        }

    /**
     * Inflates every layout in an activity of the app's theme, as the screens do: layouts that
     * hold fragments need a FragmentActivity. A root tagged "layout/..." or "layout-land/..." goes
     * through its binding, which must be the class of that variant; a layout with a binding class
     * must be so tagged. The bindings are not executed: with no variables set some pass resource id
     * 0 on, as screens never leave them. Returns the binding classes made, then the failures.
     */
    private fun inflateAll(landscape: Boolean): Pair<List<String>, List<String>> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val inflater = activity.layoutInflater
        val bound = mutableListOf<String>()
        val failures = mutableListOf<String>()
        for ((name, rClass) in layouts()) {
            val bindingName = rClass.name.substringBeforeLast(".R$") + ".databinding." +
                name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "Binding"
            val hasLand = runCatching { Class.forName(bindingName + "LandImpl") }.isSuccess
            try {
                val id = rClass.getField(name).getInt(null)
                val binding: ViewDataBinding? = if (isMerge(activity, id)) {
                    // A <merge> layout has several roots, bound once added to a parent.
                    DataBindingUtil.inflate(inflater, id, ConstraintLayout(activity), true)
                } else {
                    val root = inflater.inflate(id, FrameLayout(activity), false)
                    val tag = root.tag
                    if (tag is String && tag.startsWith("layout")) {
                        checkNotNull(DataBindingUtil.bind<ViewDataBinding>(root)) { "no binding for $tag" }
                    } else {
                        null
                    }
                }
                check(binding != null || runCatching { Class.forName(bindingName) }.isFailure) { "untagged root" }
                if (binding != null) {
                    assertEquals(bindingName + if (landscape && hasLand) "LandImpl" else "Impl", binding.javaClass.name)
                    bound += binding.javaClass.simpleName
                }
            } catch (e: Throwable) {
                failures += "$name: $e"
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        return bound to failures
    }

    private fun isMerge(activity: AppCompatActivity, id: Int): Boolean {
        val parser = activity.resources.getLayout(id)
        while (parser.next() != XmlPullParser.START_TAG) {
            // skip to the root element
        }
        return parser.name == "merge"
    }

    @Test
    fun everyLayoutInflatesThroughItsBindingInPortraitAndLandscape() {
        assertEquals(91, layouts().size)
        RuntimeEnvironment.setQualifiers("w800dp-h1280dp-port")
        val (portrait, portraitFailures) = inflateAll(landscape = false)
        RuntimeEnvironment.setQualifiers("w1280dp-h800dp-land")
        val (landscape, landscapeFailures) = inflateAll(landscape = true)
        assertEquals("", (portraitFailures.map { "port $it" } + landscapeFailures.map { "land $it" }).joinToString("\n"))
        // 78 layouts have a binding, 21 of them a landscape variant; the other 13 are plain.
        assertEquals(78, portrait.size)
        assertEquals(78, landscape.size)
        assertEquals(0, portrait.count { it.endsWith("LandImpl") })
        assertEquals(21, landscape.count { it.endsWith("LandImpl") })
    }
}
