/*
 * Smoke-tests navigation from the launcher activity: the home tab's entries, the tool tab's four
 * items, and the page that CoreActivity routes to by path. The companion helpers are shared with
 * the calendar, font-scale and weather tests. texts collects visible text depth-first, and
 * findText locates a visible TextView with exactly the given text, then climbs to its first
 * clickable ancestor. Started activities are read back from the shadow activity rather than run,
 * so each click is checked only by class name and extras.
 */
package com.telvavex.wuyezhu

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.special.integration.layer.alayer.main.MainActivity
import com.special.synthesize.layer.dlayer.CoreActivity
import com.telvavex.wuyezhu.layer.clayer.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun launcherShowsHomeTabWhoseEntryOpensCoreActivity() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        // containsAll ignores order and extra texts, so other entries on the tab do not make this
        // fail.
        assertTrue(texts(root).containsAll(listOf("万年历", "附近美食", "备忘录", "字体大小")))

        findText(root, "字体大小").performClick()
        // nextStartedActivity takes the intent that Robolectric recorded for the click; the
        // activity itself is not run.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(CoreActivity::class.java.name, started.component!!.className)
        assertEquals("字体大小", started.getStringExtra("name"))
        assertEquals("/App/Clayer/Alter", started.getStringExtra("path"))
    }

    @Test
    fun toolTabListsTheFourToolsEachOpensItsScreenAndHomeTabSwitchesBack() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        val tools = listOf("指南针", "水平仪", "光感仪", "噪音检测")
        // Switching tabs must replace the home content, so 万年历 disappears from the visible texts.
        findText(root, "工具").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts(root).containsAll(tools))
        assertFalse(texts(root).contains("万年历"))

        val screens = listOf("compass.Compass", "gradienter.Gradienter", "sensitometer.Sensitometer", "noise.Noise")
        // Resource ids expected as the background of each tool item's first child, in the same
        // order as tools and screens.
        val icons = listOf(2131167211, 2131167209, 2131167198, 2131167212)
        // Each tool item is taken as a ViewGroup whose first child carries the icon; clicking it
        // must start the matching Activity under com.special.universal.layer.dlayer.
        tools.indices.forEach { i ->
            val item = findText(root, tools[i]) as ViewGroup
            assertEquals(icons[i], shadowOf(item.getChildAt(0).background).createdFromResId)
            item.performClick()
            assertEquals("com.special.universal.layer.dlayer.${screens[i]}Activity", shadowOf(activity).nextStartedActivity.component!!.className)
        }

        findText(root, "首页").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts(root).contains("万年历"))
        assertFalse(texts(root).contains("指南针"))
    }

    @Test
    fun coreActivityShowsTheRoutedPage() {
        val intent = android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), CoreActivity::class.java)
            .putExtra("name", "首页").putExtra("path", "/App/Clayer/Home")
        val activity = Robolectric.buildActivity(CoreActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The path extra selects the fragment: /App/Clayer/Home yields a HomeFragment.
        assertTrue(activity.currentFragment is HomeFragment<*, *, *, *, *>)
        assertTrue(texts(activity.window.decorView).contains("万年历"))
    }

    companion object {
        fun texts(view: View): List<String> {
            // A view that is not visible drops its whole subtree, so texts on hidden tabs or pages
            // are not counted.
            if (view.visibility != View.VISIBLE) return emptyList()
            // Empty TextViews are skipped. The view's own text comes before its children's texts,
            // which follow in child order.
            val own = if (view is TextView && view.text.isNotEmpty()) listOf(view.text.toString()) else emptyList()
            val children = if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()
            return own + children
        }

        /** The clickable ancestor of the visible text, as a user's tap would reach it. */
        fun findText(view: View, text: String): View {
            fun find(v: View): TextView? {
                if (v.visibility != View.VISIBLE) return null
                if (v is TextView && v.text.toString() == text) return v
                // The first match in depth-first order wins, and the non-local return leaves the
                // forEach as soon as one child finds it.
                if (v is ViewGroup) (0 until v.childCount).forEach { i -> find(v.getChildAt(i))?.let { return it } }
                return null
            }
            var target: View = find(view) ?: throw AssertionError("no text $text")
            // Walks up while the view is not clickable and still has a View parent; at the root it
            // returns that view even if it is not clickable.
            while (!target.isClickable && target.parent is View) target = target.parent as View
            return target
        }
    }
}
