/*
 * Robolectric tests for the memo tool: the list page inside CoreActivity, the add panel, the
 * editor, and the memo table's service. Rows enter either through the add panel or directly into
 * the table through insert. Robolectric gives each test fresh app data, so the first memo a test
 * creates gets id 1.
 */
package com.special.universal

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.special.purpose.R
import com.special.synthesize.layer.dlayer.CoreActivity
import com.special.universal.essential.sql.service.MemoService
import com.special.universal.layer.clayer.memo.MemoFragment
import com.special.universal.layer.dlayer.edit.EditActivity
import com.telvavex.wuyezhu.StartTest.Companion.findText
import com.telvavex.wuyezhu.StartTest.Companion.texts
import com.telvavex.wuyezhu.external.sql.DBOH
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class MemoTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun memoPage(): CoreActivity<*, *, *, *, *> {
        // The name and path extras choose the memo fragment as the page's content.
        val intent = Intent(app, CoreActivity::class.java).putExtra("name", "备忘录").putExtra("path", "/Uni/Clayer/Memo")
        return Robolectric.buildActivity(CoreActivity::class.java, intent).setup().get().also { idle() }
    }

    private fun fragment(a: CoreActivity<*, *, *, *, *>) = a.currentFragment as MemoFragment<*, *, *, *, *>

    /** Laid out by hand, bound, and laid out again: the list shows every row. */
    private fun rows(a: CoreActivity<*, *, *, *, *>) = fragment(a).binding.recyclerView.also { r -> repeat(2) { r.measure(0, 0); r.layout(0, 0, 1080, 1920); idle() } }

    /**
     * Writes a row directly into the memo table, bypassing the UI; the name column gets a fixed
     * date string.
     */
    private fun insert(value: String) = MemoService(app).dbHelper.writableDatabase.insert("memo", null, android.content.ContentValues().apply { put("name", "2024.01.01"); put("value", value) })

    @Test
    fun memoListAddsDeletesAndOpensTheEditor() {
        val a = memoPage()
        assertEquals(View.VISIBLE, fragment(a).binding.allNull.visibility)
        fragment(a).binding.memoAdd.performClick()
        val layer = fragment(a).selectLayer!!
        assertEquals(View.VISIBLE, layer.panel.visibility)
        assertNotNull(layer.panel.animation)
        layer.input.setText("买菜")
        findText(layer, "完成").performClick()
        idle()
        assertEquals(View.GONE, layer.panel.visibility)
        assertEquals(View.GONE, fragment(a).binding.allNull.visibility)
        val list = rows(a)
        // A new memo is named with today's date as yyyy.MM.dd. Its row shows the date, the body
        // and a delete button, and the list ends with a footer row.
        assertEquals(listOf(SimpleDateFormat("yyyy.MM.dd").format(Date()), "买菜", "删除", "没有更多了"), texts(list))

        list.getChildAt(0).findViewById<View>(R.id.module).performClick()
        val started = shadowOf(a).nextStartedActivity
        assertEquals(EditActivity::class.java.name, started.component!!.className)
        // Id 1 belongs to the first row in a fresh table and is passed to the editor as a string.
        assertEquals("1", started.getStringExtra("fileID"))

        findText(list, "删除").performClick()
        assertEquals(0, rows(a).adapter!!.itemCount)
        assertEquals(View.VISIBLE, fragment(a).binding.allNull.visibility)
    }

    @Test
    fun emptySendSaveAndBackdropOnlyClose() {
        val a = memoPage()
        // An empty send, a save with text, and a tap on the backdrop each close the panel and the
        // layer. The count after the loop shows that none of them added a memo.
        listOf(R.id.send, R.id.save, R.id.dismissView).forEach { id ->
            fragment(a).binding.memoAdd.performClick()
            val layer = fragment(a).selectLayer!!
            layer.input.setText(if (id == R.id.send) "" else "不存")
            layer.findViewById<View>(id).performClick()
            idle()
            assertEquals(View.GONE, layer.panel.visibility)
            assertEquals(View.GONE, layer.visibility)
        }
        assertEquals(0, fragment(a).binding.recyclerView.adapter!!.itemCount)
    }

    @Test
    fun editorShowsTheMemoSavesItRefreshesTheListAndBackFinishes() {
        insert("旧内容")
        val list = memoPage()
        // Opens the editor on its own with fileID 1, the row inserted above, while the list page
        // stays alive to be refreshed.
        val e = Robolectric.buildActivity(EditActivity::class.java, Intent(app, EditActivity::class.java).putExtra("fileID", "1")).setup().get()
        val text = e.findViewById<EditText>(R.id.editText)
        assertEquals("旧内容", text.text.toString())
        text.setText("新内容")
        findText(e.window.decorView, "保存").performClick()
        idle()
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        assertTrue(e.isFinishing)
        // The list page, still open, shows the edited text without being reopened.
        assertTrue(texts(rows(list)).contains("新内容"))

        val back = Robolectric.buildActivity(EditActivity::class.java, Intent(app, EditActivity::class.java).putExtra("fileID", "1")).setup().get()
        back.findViewById<View>(R.id.image).performClick()
        assertTrue(back.isFinishing)
    }

    @Test
    fun deletingAMissingIdKeepsTheRowsAndBothTablesWorkInEitherOrder() {
        insert("留下")
        // An id that matches no row deletes nothing.
        MemoService(app).delete(99)
        assertEquals(1, MemoService(app).dbHelper.readableDatabase.rawQuery("select * from memo", null).count)
        DBOH(app).writableDatabase.execSQL("insert into searchhistory(name) values('北京')")

        // Both database files are removed, and then the search-history helper is opened before the
        // memo one, the reverse of the order at the start of this test. Each table must still be
        // created.
        listOf("memo", "itcast").forEach { app.deleteDatabase(it) }
        DBOH(app).writableDatabase.execSQL("insert into searchhistory(name) values('北京')")
        insert("后开")
        assertEquals(1, MemoService(app).dbHelper.readableDatabase.rawQuery("select * from memo", null).count)
    }
}
